package dgb.io;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the data / device-id SDK (not served): c() hands out this install's id, made once and kept in the
 * app's preferences; d() takes the SDK's start parameters.
 */
public final class a {
    private static volatile InitParams params;

    private a() {
    }

    /** The device id of this install. */
    public static synchronized String c(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("dgb.io", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }

    /** Starts the SDK with its parameters. */
    public static void d(InitParams initParams) {
        params = initParams;
    }

    /** The start parameters: the context, three switches and three settings. */
    public static class InitParams {
        public Context a;
        public boolean b;
        public String c;
        public String d;
        public String e;
        public boolean f;
        public boolean g;
    }
}
