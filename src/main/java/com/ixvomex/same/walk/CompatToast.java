package com.ixvomex.same.walk;

import android.content.Context;
import android.widget.Toast;

public final class CompatToast {
    private CompatToast() {
    }

    public static Toast create(Context context, CharSequence text, int duration) {
        return SafeToast.makeText(context, text, duration);
    }
}
