/*
 * Schedules a repeating WorkManager job that flushes Analytics once a day, and defines the job
 * itself. The first run comes one hour after scheduling and then every 24 hours.
 */
package com.pelvivel.superpower.wallpaper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixvomex.same.walk.Analytics;
import com.ixvomex.same.walk.StringResolver;

import java.util.concurrent.TimeUnit;

public class WpWorker extends Worker {

    public WpWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void schedule(Context context) {
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(
                WpWorker.class, 24, TimeUnit.HOURS)
                .setInitialDelay(1, TimeUnit.HOURS)
                .build();
        WorkManager.getInstance(context.getApplicationContext())
                .enqueueUniquePeriodicWork(StringResolver.resolve(""), ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Always reports success, so WorkManager does not retry this run and keeps the normal
        // 24-hour period.
        Analytics.INSTANCE.flush();
        return Result.success();
    }
}
