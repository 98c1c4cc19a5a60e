/*
 * Reads the background executor option from a CameraX ThreadConfig. The two-argument form returns
 * the given executor when the option is unset, while the one-argument form has no fallback.
 */
package com.ixvomex.same.walk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.ThreadConfig;

import java.util.concurrent.Executor;

public final class ThreadConfigDefaults {

    @Nullable
    public static Executor defaultBackgroundExecutor(ThreadConfig config, Executor executor) {
        return config.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, executor);
    }

    @NonNull
    public static Executor defaultBackgroundExecutor(ThreadConfig config) {
        return config.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR);
    }
}
