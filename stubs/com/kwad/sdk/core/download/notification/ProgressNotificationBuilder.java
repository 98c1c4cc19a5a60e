package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Stand-in for the ad SDK's download-progress notification view (not in the tree; its layout is the SDK's): the name
 * and a line of status, size and percent on a two-line platform layout, the values kept for the notification.
 */
public class ProgressNotificationBuilder {
    private final RemoteViews views;
    public final int taskId;
    public final boolean enablePause;
    public String name, status, size, percent;
    public int max, progress;
    public boolean paused;
    public Bitmap icon;

    private ProgressNotificationBuilder(Context context, int taskId, boolean enablePause) {
        views = new RemoteViews(context.getPackageName(), android.R.layout.simple_list_item_2);
        this.taskId = taskId;
        this.enablePause = enablePause;
    }

    public static ProgressNotificationBuilder create(Context context, int taskId, boolean enablePause) {
        return context == null ? null : new ProgressNotificationBuilder(context, taskId, enablePause);
    }

    public void setName(String name) { this.name = name; }
    public void setStatus(String status) { this.status = status; }
    public void setSize(String size) { this.size = size; }
    public void setPercentNum(String percent) { this.percent = percent; }
    public void setIcon(Bitmap icon) { this.icon = icon; }
    public void setControlBtnPaused(boolean paused) { this.paused = paused; }

    public void setProgress(int max, int progress, boolean indeterminate) {
        this.max = max;
        this.progress = progress;
    }

    public RemoteViews build() {
        views.setTextViewText(android.R.id.text1, name);
        views.setTextViewText(android.R.id.text2, status + " " + size + " " + percent);
        return views;
    }
}
