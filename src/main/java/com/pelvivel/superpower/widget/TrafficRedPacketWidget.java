/*
 * Home-screen widget provider that renders one RemoteViews layout from resource images and texts
 * plus a ratio derived from TrafficCounter. It shows one of two clickable states depending on
 * whether PermissionStore reports authorization. onUpdate refreshes the widget ids the system
 * passes in, while the custom refreshAction broadcast rebuilds every instance of this provider at
 * once. Adding the first instance and removing the last both log an event, and they start and stop
 * StatsTracker.
 */
package com.pelvivel.superpower.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.pelvivel.superpower.app.SuperPowerApplication;
import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity;
import com.ixvomex.same.walk.Analytics;
import com.ixvomex.same.walk.BitmapUtils;
import com.ixvomex.same.walk.FormatUtils;
import com.ixvomex.same.walk.PermissionStore;
import com.ixvomex.same.walk.R;
import com.ixvomex.same.walk.StatsTracker;
import com.ixvomex.same.walk.StringResolver;
import com.ixvomex.same.walk.TrafficCounter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrafficRedPacketWidget extends AppWidgetProvider {

    /**
     * The broadcast action that onReceive compares against to trigger refreshAll.
     */
    public static final String refreshAction;

    static {
        StringResolver.resolve("");
        refreshAction = StringResolver.resolve("");
    }

    public RemoteViews buildViews(Context context, String ratioText) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic);
        Intent jumpIntent = new Intent(context, CNDCGJSplashActivity.class);
        jumpIntent.putExtra(StringResolver.resolve(""), StringResolver.resolve(""));
        jumpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Images are set as bitmaps converted from drawables. Resources come from the application
        // instance rather than from the passed context.
        views.setImageViewBitmap(R.id.ko, BitmapUtils.drawableToBitmap(SuperPowerApplication.getInstance().getResources().getDrawable(R.drawable.x4)));
        views.setImageViewBitmap(R.id.ts, BitmapUtils.drawableToBitmap(SuperPowerApplication.getInstance().getResources().getDrawable(R.drawable.xe)));
        views.setImageViewBitmap(R.id.kt, BitmapUtils.drawableToBitmap(SuperPowerApplication.getInstance().getResources().getDrawable(R.drawable.qd)));
        views.setImageViewBitmap(R.id.kc, BitmapUtils.drawableToBitmap(SuperPowerApplication.getInstance().getResources().getDrawable(R.drawable.xy)));
        views.setImageViewBitmap(R.id.md, BitmapUtils.drawableToBitmap(SuperPowerApplication.getInstance().getResources().getDrawable(R.drawable.x2)));

        views.setTextViewText(R.id.b3l, SuperPowerApplication.getInstance().getResources().getString(R.string.t));
        views.setTextViewText(R.id.bz5, SuperPowerApplication.getInstance().getResources().getString(R.string.zs));
        views.setTextViewText(R.id.b3w, StringResolver.resolve(""));
        views.setTextViewText(R.id.b36, StringResolver.resolve(""));

        // Authorized: hides ko and shows q5 with the ratio text, and q5 becomes the click target.
        // Otherwise ko is shown and clickable, and q5 is hidden.
        if (PermissionStore.INSTANCE.isAuthorized()) {
            views.setViewVisibility(R.id.ko, View.GONE);
            views.setViewVisibility(R.id.q5, View.VISIBLE);
            views.setTextViewText(R.id.bd1, ratioText);
            // Both branches use request code 0 with FLAG_UPDATE_CURRENT, so they share one
            // PendingIntent whose extras are replaced. FLAG_IMMUTABLE is required on Android 12
            // and later.
            views.setOnClickPendingIntent(R.id.q5, PendingIntent.getActivity(
                    context, 0, jumpIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } else {
            views.setViewVisibility(R.id.ko, View.VISIBLE);
            views.setViewVisibility(R.id.q5, View.GONE);

            views.setOnClickPendingIntent(R.id.ko, PendingIntent.getActivity(
                    context, 0, jumpIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return views;
    }


    public final void updateWidgets(AppWidgetManager appWidgetManager, Context context, int[] appWidgetIds) {
        // The ratio is computed once and shared by all ids, but fresh RemoteViews are built for
        // each id. refreshAll passes the same arguments, so both paths show matching text.
        String ratio = FormatUtils.formatRatio(TrafficCounter.current(), 10000L);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = buildViews(context, ratio);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    public final void refreshAll(Context ctx) {
        String ratio = FormatUtils.formatRatio(TrafficCounter.current(), 10000L);
        RemoteViews views = buildViews(ctx, ratio);
        AppWidgetManager mgr = AppWidgetManager.getInstance(ctx);
        ComponentName cn = new ComponentName(ctx, TrafficRedPacketWidget.class);
        // Updating by ComponentName pushes one RemoteViews to every placed instance of this
        // provider.
        mgr.updateAppWidget(cn, views);
    }

    @Override
    public void onDisabled(@Nullable Context context) {
        super.onDisabled(context);
        Analytics.logEvent(StringResolver.resolve(""), StringResolver.resolve(""));
        // onDisabled fires when the last instance is removed, so the tracker stops only when no
        // widget remains.
        StatsTracker.INSTANCE.stop();
    }

    @Override
    public void onUpdate(@NotNull Context context,
                         @NotNull AppWidgetManager appWidgetManager,
                         @NotNull int[] appWidgetIds) {
        updateWidgets(appWidgetManager, context, appWidgetIds);
    }

    @Override
    public void onEnabled(@Nullable Context context) {
        super.onEnabled(context);
        Analytics.logEvent(StringResolver.resolve(""), StringResolver.resolve(""));
        // onEnabled fires when the first instance is placed, so the tracker starts once rather
        // than once per widget.
        StatsTracker.INSTANCE.start();
    }


    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        // The super call dispatches the standard widget broadcasts to onUpdate, onEnabled and
        // onDisabled. Calling equals on the constant keeps an intent with a null action from
        // throwing.
        super.onReceive(context, intent);
        if (refreshAction.equals(intent.getAction())) {
            refreshAll(context);
        }
    }
}
