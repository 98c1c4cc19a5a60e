// Stand-in for the Baidu ad SDK's permission settings (com.baidu.mobads.sdk.api), which no registry serves: it keeps
// which device data the app lets the SDK read. Only the members the app calls, and describe() for its log.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private static boolean readDeviceId;
    private static boolean appList;
    private static boolean location;
    private static boolean storage;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }

    public static void setPermissionLocation(boolean allowed) {
        location = allowed;
    }

    public static void setPermissionStorage(boolean allowed) {
        storage = allowed;
    }

    public static String describe() {
        return "deviceId=" + readDeviceId + " appList=" + appList + " location=" + location + " storage=" + storage;
    }
}
