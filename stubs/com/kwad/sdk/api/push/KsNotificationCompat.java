package com.kwad.sdk.api.push;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/** Stand-in for the ad SDK's notification compat (not in the tree): androidx's NotificationCompat.Builder under its name. */
public final class KsNotificationCompat {
    public static class Builder extends NotificationCompat.Builder {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }
    }
}
