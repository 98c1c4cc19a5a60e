package com.ixvomex.same.walk;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The resident notification (id 30) that the Application and NotifyScheduler post: it builds it, and runs it like a
 * player: playing once built and posted, paused (taken down, to come back on resume) or stopped (taken down).
 * ConnectivityReceiver drives it from the network and screen broadcasts; its state is the source the trackers report.
 */
public final class PlaybackController {
    public static final int NOTIFICATION_ID = 30;
    public static final String PLAYING = "playing";
    public static final String PAUSED = "paused";
    public static final String STOPPED = "stopped";

    public static final PlaybackController instance = new PlaybackController();

    private String source = STOPPED;

    private PlaybackController() {
    }

    /** The state of the resident notification: playing, paused or stopped. */
    public String getSource() {
        return source;
    }

    public static String current() {
        return instance.getSource();
    }

    /**
     * The resident notification, on the app's notification channel (the one the Application creates); a tap opens the
     * app. The first post of a run alerts, later posts update it silently.
     */
    public static Notification buildNotification(boolean first) {
        Context context = AppContextHolder.appContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        int icon = context.getApplicationInfo().icon;
        Notification notification = new NotificationCompat.Builder(context, StringResolver.resolve(""))
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setOngoing(true)
                .setOnlyAlertOnce(!first)
                .setContentIntent(launch == null ? null
                        : PendingIntent.getActivity(context, NOTIFICATION_ID, launch, PendingIntent.FLAG_IMMUTABLE))
                .build();
        instance.source = PLAYING;
        return notification;
    }

    /** Puts a paused notification back. */
    public void resume() {
        if (PAUSED.equals(source)) {
            NotificationManagerCompat.from(AppContextHolder.appContext()).notify(NOTIFICATION_ID, buildNotification(false));
        }
    }

    /** Takes a playing notification down until resume(). */
    public void pause() {
        if (PLAYING.equals(source)) {
            NotificationManagerCompat.from(AppContextHolder.appContext()).cancel(NOTIFICATION_ID);
            source = PAUSED;
        }
    }

    /** Takes the notification down. */
    public void stop() {
        NotificationManagerCompat.from(AppContextHolder.appContext()).cancel(NOTIFICATION_ID);
        source = STOPPED;
    }
}
