package com.ixvomex.same.walk;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.pelvivel.superpower.app.SuperPowerApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotifyScheduler {

    public static NotifyScheduler instance = new NotifyScheduler();

    public NotifyRule currentRule;

    public int retryCount = 10;
    public final Runnable retryTask = new Runnable() { 
        @Override public void run() {
            if (SuperPowerApplication.isShowingSplash()) {
                retryCount = 0;
                showNotification();
            } else {
                retryCount--;
                if (retryCount != 0) mainHandler.postDelayed(this,1000);
            }
        }
    };

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final List<NotifyRule> rules = new ArrayList<>();

    static {
        rules.add(new NotifyRule(11,1,StringDecoder.decode(""),StringDecoder.decode("")));
        rules.add(new NotifyRule(12,1,StringDecoder.decode(""),StringDecoder.decode("")));
    }

    public static boolean isInTimeRange(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        String currentTime = format.format(new Date());
        if (currentTime.compareTo(startTime) < 0 || currentTime.compareTo(endTime) > 0) {
            return false;
        }
        return true;
    }

    public final void checkAndNotify() {

        if(ABManager.getInstance().isReady() && ABManager.getInstance().isActive()){
            return;
        }else if(ABManager.getInstance().isAllowed()){
            return;
        }

        if (!SuperPowerApplication.isShowingSplash()) return;
        
        if(OverlayState.getInstance().isShowing()) return;

        if (!matchRule(rules)) return;

        // 结果目前未被使用
        canNotifyToday();
    }

    public final boolean canNotifyToday() {
        if (currentRule == null) return false;
        // 今日该规则已展示的次数
        int count = NotifyPrefs.get().getInt(todayDate() + currentRule.id,0);
        return count < (currentRule != null ? currentRule.limit : 0);
    }

    public final boolean matchRule(List<NotifyRule> rules) {
        for (NotifyRule rule : rules) {
            if (TextUtils.isEmpty(rule.startTime)) continue;
            if (TextUtils.isEmpty(rule.endTime)) continue;
            if (rule.startTime.contains(StringDecoder.decode("")) && rule.endTime.contains(StringDecoder.decode(""))) {
                if (isInTimeRange(rule.startTime.trim(),rule.endTime.trim())) {
                    currentRule = rule;
                    return true;
                }
            }
        }
        return false;
    }

    public final void showNotification() {
        if (!SuperPowerApplication.isShowingSplash()) {
            if (retryCount > 0) {
                mainHandler.postDelayed(retryTask,1000);
            }
            return;
        }
        
        NotificationManager nm = (NotificationManager) SuperPowerApplication.getInstance().getSystemService(StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarNotification[] activeNotifications = nm.getActiveNotifications();
            for (StatusBarNotification notification : activeNotifications) {
                
                if (notification.getId() != 30) continue;
                // 通知仍在且距上次展示不足 12 小时则不再发送
                if (System.currentTimeMillis() - NotificationState.instance.getLastShowTime() < 12 * 60 * 60 * 1000) {
                    return;
                }
            }
        }
        
        if(!OverlayState.getInstance().isShowing()) {
            Notification notification = PlaybackController.buildNotification(true);

            NotificationManagerCompat.from(SuperPowerApplication.getInstance()).notify(30, notification);
        }
    }

    public static String todayDate() {
        return formatTime(System.currentTimeMillis(),StringDecoder.decode(""));
    }

    public static String formatTime(long time,String format) {
        // 不足 13 位视为秒级时间戳
        if (String.valueOf(time).length() < 13) {
            time = time * 1000;
        }
        return new SimpleDateFormat(format).format(new Date(time));
    }

    public static Disposable refreshSubscription;

    public void start() {
        if (refreshSubscription != null) {
            refreshSubscription.dispose();
            refreshSubscription = null;
        }
        
        refreshSubscription = Observable.interval(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry()
                .subscribe(aLong -> {
                    checkAndNotify();
                    showNotification();
                }, Functions.emptyConsumer());
    }
}
