package dgb.io;

import android.content.Context;

/** Stand-in for the data SDK's device-id accessor (not served): the same install id that a.c() hands out. */
public final class DeviceIdHelper {
    private DeviceIdHelper() {
    }

    public static String getId(Context context) {
        return a.c(context);
    }
}
