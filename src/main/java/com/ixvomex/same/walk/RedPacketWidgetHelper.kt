package com.ixvomex.same.walk

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.RemoteException

import androidx.fragment.app.FragmentActivity

import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.widget.TrafficRedPacketWidget
import com.pelvivel.superpower.widget.WidgetTipsDialog

object RedPacketWidgetHelper {
    @JvmField
    val instance = this
    fun shouldShowRedPacket(): Boolean {
        StringResolver.resolve("")
        if (hasRedPacketWidget(SuperPowerApplication.getInstance())) {
            return false
        }
        if (!DateUtils.isSameDay(PermissionStore.lastGuideTime, System.currentTimeMillis())) {
            PermissionStore.guideCount = 0
        }
        val config = AdConfigManager.getConfig(AdPlacements.CHAONENG_CONFIG)
        // The interval is configured in hours.
        if (System.currentTimeMillis() - PermissionStore.lastGuideTime < config.guideIntervalHours * 60 * 60 * 1000) {
            return false
        }
        return PermissionStore.guideCount < config.guideDailyLimit
    }

    fun addWidgetIfAllowed(context: Context?) {
        if (hasRedPacketWidget(context)) {
            return
        }
        if (!hasRemainingQuota()) {
            return
        }
        PermissionStore.checkCount = PermissionStore.checkCount + 1
        PermissionStore.lastCheckTime = System.currentTimeMillis()
        requestPinWidget(context, TrafficRedPacketWidget::class.java)
    }

    fun requestPinWidget(context: Context?, provider: Class<out AppWidgetProvider>) {
        if (hasWidgets(context, provider)) {
            return
        }
        Analytics.onWidgetPinRequest()
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)
        val componentName = ComponentName(context, provider)
        val isRequestPinAppWidgetSupported = appWidgetManager.isRequestPinAppWidgetSupported()
        var successCallback: PendingIntent? = null
        if (isRequestPinAppWidgetSupported) {
            successCallback = PendingIntent.getBroadcast(
                context, 0,
                Intent(StringResolver.resolve("")),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }
        if (successCallback == null) {
            return
        }
        try {
            appWidgetManager.requestPinAppWidget(componentName, null, successCallback)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    fun hasRemainingQuota(): Boolean {
        val isSameDay = DateUtils.isSameDay(
            PermissionStore.lastCheckTime, System.currentTimeMillis()
        )
        if (!isSameDay) {
            PermissionStore.checkCount = 0
        }
        return PermissionStore.checkCount < maxCount
    }


    fun hasRedPacketWidget(context: Context?): Boolean {
        return hasWidgets(context, TrafficRedPacketWidget::class.java)
    }

    val maxCount get() = AdConfigManager.getConfig(AdPlacements.CHAONENG_CONFIG).pinDailyLimit

    fun hasWidgets(
        context: Context?, provider: Class<out AppWidgetProvider>
    ): Boolean {
        val widgetIds: IntArray = getWidgetIds(context, provider) ?: return false
        return widgetIds.size != 0
    }


    fun getWidgetIds(
        context: Context?, provider: Class<out AppWidgetProvider?>?
    ): IntArray? {
        context ?: return null
        val instance = AppWidgetManager.getInstance(context)
        return instance.getAppWidgetIds(ComponentName((context), provider!!))
    }

    fun showTipsDialog(mActivity: FragmentActivity?, s: String) {
        mActivity ?: return
        WidgetTipsDialog.newInstance(s).show(
            mActivity.supportFragmentManager, System.currentTimeMillis().toString()
        )
    }

    val TAG = StringResolver.resolve("")

    val isSpecialManufacturer: Boolean
        get() {
            val el = StringResolver.resolve("")
            if (el.equals(
                    Build.MANUFACTURER, ignoreCase = true
                ) || StringResolver.resolve("")
                    .equals(Build.MANUFACTURER, ignoreCase = true)
            ) {
                return true
            } else {
                return false
            }
        }
}
