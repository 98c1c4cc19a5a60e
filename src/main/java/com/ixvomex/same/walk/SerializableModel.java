package com.ixvomex.same.walk;

import java.io.IOException;
import java.io.ObjectOutput;

/**
 * A config model that writes itself to a stream: its version first, then its own fields. A reader reads the
 * version and hands it to the model's stream constructor.
 */
public abstract class SerializableModel {
    public final int version;

    protected SerializableModel(int version) {
        this.version = version;
    }

    public final void srzable(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeInt(version);
        srzableInternal(objectOutput);
    }

    public abstract void srzableInternal(ObjectOutput objectOutput) throws IOException;
}
