package com.ixvomex.same.walk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's timed jobs: when the day changes (the system's date, time and time-zone broadcasts), it posts
 * DateChangeEvent on the app's event bus, once per new day, for the screens and services that reset their daily state.
 */
public final class TaskScheduler {
    private static BroadcastReceiver dayReceiver;
    private static String day;

    private TaskScheduler() {
    }

    public static synchronized void scheduleJobs() {
        if (dayReceiver != null) {
            return;
        }
        day = today();
        dayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String now = today();
                if (!now.equals(day)) {
                    day = now;
                    vX.c().l(new DateChangeEvent());
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        AppContextHolder.appContext().registerReceiver(dayReceiver, filter);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
