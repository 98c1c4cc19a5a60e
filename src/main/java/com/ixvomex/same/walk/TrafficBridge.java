package com.ixvomex.same.walk;

import android.content.Context;

import com.pelvivel.superpower.widget.TrafficRedPacketWidget;

/** Brings the traffic counter to the home-screen widget (TrafficRedPacketWidget), when one is placed. */
public final class TrafficBridge {
    private TrafficBridge() {
    }

    /** Redraws the placed widgets with the current count; with no context, the application's. */
    public static void refresh(Context context) {
        Context ctx = context != null ? context : AppContextHolder.appContext();
        if (RedPacketWidgetHelper.INSTANCE.hasWidgets(ctx, TrafficRedPacketWidget.class)) {
            new TrafficRedPacketWidget().refreshAll(ctx);
        }
    }
}
