package com.ixvomex.same.walk;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

/** The resident notification (id 30): when it was last posted, as the system reports it. */
public final class NotificationState {
    public static final NotificationState instance = new NotificationState();
    private static final int RESIDENT_ID = 30;

    private NotificationState() {
    }

    /** The post time of the resident notification still shown; 0 if it isn't shown. */
    public long getLastShowTime() {
        NotificationManager nm = (NotificationManager) AppContextHolder.appContext().getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification notification : nm.getActiveNotifications()) {
            if (notification.getId() == RESIDENT_ID) {
                return notification.getPostTime();
            }
        }
        return 0L;
    }
}
