package com.ixvomex.same.walk;

import java.io.IOException;
import java.io.ObjectOutput;

/**
 * A model written with its version first, so that a reader can pass the version to the model's reading constructor.
 */
public abstract class SerializableModel {
    public final int version;

    public SerializableModel(int version) {
        this.version = version;
    }

    public void srzable(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeInt(version);
        srzableInternal(objectOutput);
    }

    public abstract void srzableInternal(ObjectOutput objectOutput) throws IOException;
}
