package com.ixvomex.same.walk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Registered by the Application for the broadcasts after which the home-screen widget shows a new count. */
public class WidgetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        TrafficBridge.refresh(context);
    }
}
