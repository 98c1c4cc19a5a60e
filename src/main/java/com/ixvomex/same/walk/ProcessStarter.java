package com.ixvomex.same.walk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelvivel.superpower.service.NotificationService;

/**
 * Starts the app's resident service (NotificationService) with the process: as a foreground service when asked,
 * else as a plain started service. The system may refuse a start from the background; the process then runs without.
 */
public final class ProcessStarter {
    private static final ProcessStarter INSTANCE = new ProcessStarter();

    private ProcessStarter() {
    }

    public static ProcessStarter getInstance() {
        return INSTANCE;
    }

    public void start(Context context, boolean foreground) {
        Intent intent = new Intent(context, NotificationService.class);
        try {
            if (foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (IllegalStateException | SecurityException e) {
            Logger.logError("ProcessStarter", String.valueOf(e));
        }
    }
}
