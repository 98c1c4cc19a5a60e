package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/** Stand-in for the ad SDK's install notification view (not in the tree; its layout is the SDK's): name and status lines. */
public class InstallNotificationBuilder {
    private final RemoteViews views;
    public String name, status, size, installText;
    public Bitmap icon;

    private InstallNotificationBuilder(Context context) {
        views = new RemoteViews(context.getPackageName(), android.R.layout.simple_list_item_2);
    }

    public static InstallNotificationBuilder create(Context context) {
        return new InstallNotificationBuilder(context);
    }

    public void setName(String name) { this.name = name; }
    public void setStatus(String status) { this.status = status; }
    public void setSize(String size) { this.size = size; }
    public void setInstallText(String installText) { this.installText = installText; }
    public void setIcon(Bitmap icon) { this.icon = icon; }

    public RemoteViews build() {
        views.setTextViewText(android.R.id.text1, name);
        views.setTextViewText(android.R.id.text2, status + " " + size + " " + installText);
        return views;
    }
}
