package com.kwad.sdk.service;

import android.content.Context;

import com.kwad.sdk.core.log.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad SDK's service registry (not in the tree). The SDK's init hands it the context; each service
 * is the one put here, else a plain instance of the asked class (the stand-in services below answer plainly).
 */
public final class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static Context context;

    private ServiceProvider() {
    }

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static <T> void put(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
                SERVICES.put(type, service);
            } catch (Exception e) {
                return null;
            }
        }
        return (T) service;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    /** The plain (unwrapped) application context. */
    public static Context IM() {
        return context;
    }

    public static void reportException(Throwable t) {
        Logger.printStackTraceOnly(t);
    }
}
