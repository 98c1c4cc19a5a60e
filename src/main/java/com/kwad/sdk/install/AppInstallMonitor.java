/*
 * Watches package broadcasts to tell registered listeners, record version names for a fixed set of
 * packages, and send install reports through AppInstallReportService. One shared instance, built
 * lazily through Holder, registers packageReceiver on the ServiceProvider context the first time
 * checkInit runs, and addListener and removeListener both call it. The receiver picks one of two
 * handlers by broadcast action. Each handler may update the static versionMap, then reports at
 * once if the app is in the foreground, or else queues the package name until the next return to
 * the foreground. getVersion fills versionMap once, on its first call, through
 * ensureVersionsLoaded.
 */
package com.kwad.sdk.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppInstallReportService;
import com.kwad.sdk.utils.InstalledAppInfoManager;
import com.kwad.sdk.utils.PackageVersionUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class AppInstallMonitor {
    /**
     * Static, so it holds one set of version names per process, keyed by package name; entries
     * exist only for the packages matched in updateVersion and updateVersionMap.
     */
    private static final Map<String, String> versionMap = new HashMap<>();
    /**
     * Set in onReceive before either handler runs, so the deferred installed-report flush in
     * reportInstalledWhenForeground has a context by the time it reads this field.
     */
    private Context mContext;
    /**
     * Set only at the end of ensureVersionsLoaded, so the three initial lookups run once per
     * process.
     */
    private final AtomicBoolean versionsLoaded = new AtomicBoolean(); // 是否已加载取值
    /**
     * Set only after registerReceiver succeeds; if registration throws, it stays false and a later
     * checkInit call tries again.
     */
    private final AtomicBoolean receiverRegistered = new AtomicBoolean(); // 是否已注册广播
    /**
     * A copy-on-write list, so notifyListeners iterates over a snapshot while addListener and
     * removeListener change the list from other threads.
     */
    private final List<AppInstallListener> mListeners = new CopyOnWriteArrayList<>(); // 监听app安装的回调集合
    /**
     * Package names whose installed report waits for the app to return to the foreground; they are
     * drained by reportAppInstalled.
     */
    private final List<String> pendingReports = new CopyOnWriteArrayList<>(); // 待上报的队列
    /**
     * Package names whose added report waits for the foreground; they are drained by
     * reportAppAdded.
     */
    private final List<String> pendingInstalls = new CopyOnWriteArrayList<>(); // 待上报的队列
    /**
     * Drops null intents, intents with an empty action, and intents with a missing data URI or an
     * empty package. The package comes from the scheme-specific part of the URI, so
     * "package:com.example.app" yields "com.example.app".
     */
    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            try {
                final String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                final Uri data = intent.getData();
                if (data == null) {
                    return;
                }
                final String packageName = data.getSchemeSpecificPart();
                if (TextUtils.isEmpty(packageName)) {
                    return;
                }
                mContext = context;
                // An action that matches neither branch is ignored.
                if (TextUtils.equals(StringDecoder.decode(""), action)) {
                    handleAppInstalled(context, packageName);
                } else if (TextUtils.equals(StringDecoder.decode(""), action)) {
                    handleAppAdded(packageName);
                }
            } catch (Throwable e) {
                // Any failure in either handler is logged here and does not leave onReceive.
                com.kwad.sdk.core.log.Logger.printStackTrace(e);
            }
        }
    };

    // 报告app安装结果（未安装）
    private static void reportAppAdded(@NonNull String packageName) {
        try {
            InstalledAppInfoManager.AppPackageInfo appPackageInfo = new InstalledAppInfoManager.AppPackageInfo();
            appPackageInfo.packageName = packageName;
            final JSONObject result = InstalledAppInfoManager.toJson(appPackageInfo);
            ServiceProvider.get(AppInstallReportService.class).report(result, 2);
        } catch (Throwable e) {
            com.kwad.sdk.core.log.Logger.printStackTrace(e);
        }
    }

    // 报告app安装结果（已安装）
    private static void reportAppInstalled(Context context, @NonNull String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                InstalledAppInfoManager.AppPackageInfo appPackageInfo = InstalledAppInfoManager.toAppPackageInfo(packageInfo, packageManager);
                JSONObject result = InstalledAppInfoManager.toJson(appPackageInfo);
                ServiceProvider.get(AppInstallReportService.class).report(result, 1);
            }
        } catch (Throwable e) {
            com.kwad.sdk.core.log.Logger.printStackTrace(e);
        }
    }

    /**
     * Records the current version name only when the package equals one of three fixed names; any
     * other package leaves versionMap unchanged.
     */
    private static void updateVersion(Context context, String packageName) {
        if (packageName.equals(StringDecoder.decode(""))) {
            versionMap.put(StringDecoder.decode(""), PackageVersionUtils.getVersionName(context, StringDecoder.decode("")));
        } else if (packageName.equals(StringDecoder.decode(""))) {
            versionMap.put(StringDecoder.decode(""), PackageVersionUtils.getVersionName(context, StringDecoder.decode("")));
        } else if (packageName.equals(StringDecoder.decode(""))) {
            versionMap.put(StringDecoder.decode(""), PackageVersionUtils.getVersionName(context, StringDecoder.decode("")));
        }
    }

    /**
     * The synchronized method and the flag together make concurrent first callers load the three
     * fixed packages only once.
     */
    private synchronized void ensureVersionsLoaded(Context context) {
        if (versionsLoaded.get()) {
            return;
        }
        updateVersion(context, StringDecoder.decode(""));
        updateVersion(context, StringDecoder.decode(""));
        updateVersion(context, StringDecoder.decode(""));

        versionsLoaded.set(true);
    }

    /**
     * Runs in order: version map, listeners, then the report, which may be deferred.
     */
    private void handleAppAdded(@NonNull String packageName) {
        com.kwad.sdk.core.log.Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + packageName);
        // 更新app版本信息
        updateVersionMap(packageName);

        touchListeners(packageName);

        // 上报埋点
        reportWhenForeground(packageName);
    }

    // 在前台时上报
    private void reportWhenForeground(final String packageName) {
        if (com.kwad.sdk.core.lifecycle.AppLifecycleMonitor.getInstance().isAppOnForeground()) {
            // app在前台，上报埋点
            reportAppAdded(packageName);
        } else {
            // app在后台，缓存上报
            pendingInstalls.add(packageName);
            com.kwad.sdk.core.lifecycle.AppLifecycleMonitor.getInstance().registerListener(new com.kwad.sdk.core.lifecycle.AppLifecycleListener() {
                @Override
                public void onBackToForeground() {
                    if (pendingInstalls.size() > 0) {
                        for (int i = 0; i < pendingInstalls.size(); ++i) {
                            reportAppAdded(pendingInstalls.get(i));
                        }
                        pendingInstalls.clear();
                    }
                    com.kwad.sdk.core.lifecycle.AppLifecycleMonitor.getInstance().unregisterListener(this);
                }
            });
        }
    }

    /**
     * Holder creates INSTANCE when the class is first loaded, which happens on the first
     * getInstance call, so no explicit locking is needed.
     */
    public static AppInstallMonitor getInstance() {
        return Holder.getInstance();
    }

    private AppInstallMonitor() {
    }

    /**
     * Registers on ServiceProvider.getContext(), not on a caller's context. The data scheme is
     * needed because intents that carry a data URI match a filter only if it declares their
     * scheme.
     */
    public synchronized void checkInit() {
        try {
            if (receiverRegistered.get()) {
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode(""));
            filter.addAction(StringDecoder.decode(""));
            filter.addDataScheme(StringDecoder.decode(""));
            ServiceProvider.getContext().registerReceiver(packageReceiver, filter);
            receiverRegistered.set(true);
        } catch (Throwable e) {
            // The flag is not set here, so the next addListener or removeListener call retries
            // registration.
            com.kwad.sdk.core.log.Logger.printStackTraceOnly(e);
        }
    }

    /**
     * Runs in order: version lookup, listener callbacks, then the report, which may be deferred
     * until the foreground.
     */
    private void handleAppInstalled(Context context, @NonNull String packageName) {
        com.kwad.sdk.core.log.Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + packageName);
        // 更新版本信息
        updateVersion(context, packageName);

        // 通知监听
        notifyListeners(packageName);

        // 按需触发上报
        reportInstalledWhenForeground(context, packageName);
    }

    /**
     * 前台上报安装信息，否则缓存到pendingReports
     *
     * @param context     context
     * @param packageName 包名
     */
    private void reportInstalledWhenForeground(Context context, String packageName) {
        if (com.kwad.sdk.core.lifecycle.AppLifecycleMonitor.getInstance().isAppOnForeground()) {
            // app在前台，上报埋点
            reportAppInstalled(context, packageName);
        } else {
            // app在后台，缓存上报
            pendingReports.add(packageName);
            // The deferred flush passes mContext, the context from the most recent broadcast, not
            // the context that was passed to this call.
            com.kwad.sdk.core.lifecycle.AppLifecycleMonitor.getInstance().registerListener(new com.kwad.sdk.core.lifecycle.AppLifecycleListener() {
                @Override
                public void onBackToForeground() {
                    if (pendingReports.size() > 0) {
                        for (int i = 0; i < pendingReports.size(); ++i) {
                            reportAppInstalled(mContext, pendingReports.get(i));
                        }
                        pendingReports.clear();
                    }
                    com.kwad.sdk.core.lifecycle.AppLifecycleMonitor.getInstance().unregisterListener(this);
                }
            });
        }
    }

    /**
     * Each callback runs in its own try, so a listener that throws does not stop the others from
     * being called.
     */
    private void notifyListeners(String packageName) {
        for (AppInstallListener listener : mListeners) {
            try {
                listener.onAppInstalled(packageName);
            } catch (Throwable e) {
                com.kwad.sdk.core.log.Logger.printStackTrace(e);
            }
        }
    }

    private void touchListeners(String packageName) {
        for (AppInstallListener listener : mListeners) {
        }
    }

    /**
     * For a matching package it stores an empty version string, so getVersion returns "" for that
     * package until updateVersion records a real name.
     */
    private static void updateVersionMap(String packageName) {
        if (packageName.equals(StringDecoder.decode(""))) {
            versionMap.put(StringDecoder.decode(""), "");
        } else if (packageName.equals(StringDecoder.decode(""))) {
            versionMap.put(StringDecoder.decode(""), "");
        } else if (packageName.equals(StringDecoder.decode(""))) {
            versionMap.put(StringDecoder.decode(""), "");
        }
    }

    /**
     * Ignores null. It calls checkInit first so the receiver exists before the listener expects
     * callbacks. Adding the same listener twice makes it receive each event twice.
     */
    public void addListener(AppInstallListener listener) {
        if (listener == null) {
            return;
        }
        checkInit();
        mListeners.add(listener);
    }

    /**
     * Removes one occurrence; it still calls checkInit, so removing can also trigger receiver
     * registration.
     */
    public void removeListener(AppInstallListener listener) {
        if (listener == null) {
            return;
        }
        checkInit();
        mListeners.remove(listener);
    }

    /**
     * Returns "" for an empty name. Otherwise it loads versions once and then looks the package
     * up, returning null for packages never recorded in versionMap.
     */
    public String getVersion(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return "";
        }
        ensureVersionsLoaded(context);
        return versionMap.get(packageName);
    }

    private static final class Holder {
        public static AppInstallMonitor getInstance() {
            return INSTANCE;
        }

        private static final AppInstallMonitor INSTANCE = new AppInstallMonitor();
    }
}
