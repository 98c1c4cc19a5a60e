package com.kwad.sdk.utils;

import java.lang.reflect.Method;

/** Stand-in for the ad SDK's reflection helper (not in the tree): finds classes and calls methods by name. */
public final class ReflectUtils {
    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Class<?> forName(String name, ClassLoader loader) {
        try {
            return Class.forName(name, true, loader);
        } catch (Throwable t) {
            return null;
        }
    }

    /** Whether the named class can be loaded here. */
    public static boolean isAvailable(String className) {
        return findClass(className) != null;
    }

    private static Method find(Class<?> type, String name, int argCount) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == argCount) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        return null;
    }

    public static Object callStaticMethod(Class<?> type, String name, Object... args) {
        return invoke(type, null, name, args);
    }

    public static Object invokeMethod(Class<?> type, String name, Object... args) {
        return invoke(type, null, name, args);
    }

    public static Object callMethod(Object target, String name, Object... args) {
        return target == null ? null : invoke(target.getClass(), target, name, args);
    }

    private static Object invoke(Class<?> type, Object target, String name, Object[] args) {
        Method method = type == null ? null : find(type, name, args == null ? 0 : args.length);
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (Throwable t) {
            return null;
        }
    }
}
