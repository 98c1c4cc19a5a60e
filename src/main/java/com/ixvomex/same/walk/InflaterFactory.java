package com.ixvomex.same.walk;

import android.content.Context;
import android.view.LayoutInflater;

public final class InflaterFactory {
    private InflaterFactory() {
    }

    /** An inflater bound to the given context, so that the views it makes take that context's resources. */
    public static LayoutInflater wrap(LayoutInflater inflater, Context context) {
        return inflater.cloneInContext(context);
    }
}
