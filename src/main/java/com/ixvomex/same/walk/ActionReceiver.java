package com.ixvomex.same.walk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Registered by the Application for one system action (hidden); each one received is tracked. */
public class ActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventTracker.getInstance(context).trackEvent(String.valueOf(intent.getAction()));
    }
}
