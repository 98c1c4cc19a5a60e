package com.pelvivel.superpower.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixvomex.same.walk.ShortcutInit;

import java.util.concurrent.TimeUnit;

/** The daily job that brings the app's launcher shortcut (ShortcutInit) up to date; scheduled by the Application. */
public class UpdateShortcutWorker extends Worker {
    public static final String WORK_NAME = "UpdateShortcutWorker";

    public UpdateShortcutWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void schedule(Context context) {
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(
                UpdateShortcutWorker.class, 24, TimeUnit.HOURS)
                .build();
        WorkManager.getInstance(context.getApplicationContext())
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }

    @NonNull
    @Override
    public Result doWork() {
        return new ShortcutInit().init(getApplicationContext()) ? Result.success() : Result.failure();
    }
}
