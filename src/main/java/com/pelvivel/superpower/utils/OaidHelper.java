package com.pelvivel.superpower.utils;

/** The device's OAID, once the OpenID SDK has given it to the Application; "" until then. */
public final class OaidHelper {
    public static String oaid = "";

    private OaidHelper() {
    }
}
