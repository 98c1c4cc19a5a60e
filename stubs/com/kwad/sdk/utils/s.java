package com.kwad.sdk.utils;

import java.lang.reflect.Field;

/** Stand-in for the ad SDK's obfuscated field reflection helper (not in the tree): reads and writes a field. */
public final class s {
    public static Object a(Field field, Object target) throws IllegalAccessException {
        field.setAccessible(true);
        return field.get(target);
    }

    public static void a(Field field, Object target, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(target, value);
    }
}
