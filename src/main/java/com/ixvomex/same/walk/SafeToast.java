package com.ixvomex.same.walk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.lang.reflect.Field;

/**
 * Toasts that survive Android 7.1's BadTokenException (a toast shown while its window token is gone): there the
 * toast's own handler is wrapped so that the exception is dropped.
 */
public final class SafeToast {
    private SafeToast() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return guard(Toast.makeText(context, text, duration));
    }

    public static Toast makeText(Context context, @StringRes int resId, int duration) {
        return guard(Toast.makeText(context, resId, duration));
    }

    static Toast guard(Toast toast) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
            return toast;
        }
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new Handler(handler.getLooper()) {
                @Override
                public void dispatchMessage(@NonNull Message msg) {
                    try {
                        handler.dispatchMessage(msg);
                    } catch (WindowManager.BadTokenException ignored) {
                        // the window is gone: the toast is not shown
                    }
                }
            });
        } catch (ReflectiveOperationException ignored) {
            // another platform build: the toast stays as it is
        }
        return toast;
    }
}
