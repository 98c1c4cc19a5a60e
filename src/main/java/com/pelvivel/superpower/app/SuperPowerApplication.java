package com.pelvivel.superpower.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.multidex.MultiDex;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.milavia.ad.sdk.FunAdCallbackWithBasePrice;
import com.milavia.ad.sdk.FunAdConfig;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.ad.sdk.channel.ModuleConfigCsj;
import com.milavia.ad.sdk.channel.ModuleConfigGdt;
import com.milavia.ad.sdk.channel.ModuleConfigGm;
import com.milavia.openid.sdk.FunOpenIDSdk;
import com.milavia.openid.sdk.OnGetOaidListener;
import com.pelvivel.nnn.AppLifecycleManager;
import com.pelvivel.superpower.common.core.base.BaseActivity;
import com.pelvivel.superpower.http.checkin.bean.CheckInInfoBean;
import com.pelvivel.superpower.service.StepService;
import com.pelvivel.superpower.service.UpdateShortcutWorker;
import com.pelvivel.superpower.ui.SplashActivity;
import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity;
import com.pelvivel.superpower.ui.activity.WAZLEmptySceneActivity;
import com.pelvivel.superpower.ui.activity.WAZLSceneSplashActivity;
import com.pelvivel.superpower.utils.NativeFun;
import com.pelvivel.superpower.utils.OaidHelper;
import com.pelvivel.superpower.wallpaper.WpWorker;
import com.pelvivel.superpower.widget.TrafficRedPacketWidget;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.hms.aaid.init.AutoInitHelper;
import com.med.plugin.rc.RC;
import com.med.plugin.rc.RCCallback;
import com.ixvomex.same.walk.ActionReceiver;
import com.ixvomex.same.walk.ActivityLifecycleRegistrar;
import com.ixvomex.same.walk.ActivityStack;
import com.ixvomex.same.walk.AdConfig;
import com.ixvomex.same.walk.AdConfigManager;
import com.ixvomex.same.walk.AdInitEvent;
import com.ixvomex.same.walk.AdManager;
import com.ixvomex.same.walk.AdManagerConfig;
import com.ixvomex.same.walk.AdPlacements;
import com.ixvomex.same.walk.AdSdkFacade;
import com.ixvomex.same.walk.AdSettings;
import com.ixvomex.same.walk.Analytics;
import com.ixvomex.same.walk.ApiException;
import com.ixvomex.same.walk.ApiResponse;
import com.ixvomex.same.walk.AppKeys;
import com.ixvomex.same.walk.AppPrefs;
import com.ixvomex.same.walk.AppSetup;
import com.ixvomex.same.walk.AppState;
import com.ixvomex.same.walk.AppTracker;
import com.ixvomex.same.walk.BootHelper;
import com.ixvomex.same.walk.ComponentInit;
import com.ixvomex.same.walk.ConfigBean;
import com.ixvomex.same.walk.ConnectivityReceiver;
import com.ixvomex.same.walk.DeviceInfo;
import com.ixvomex.same.walk.DeviceMetrics;
import com.ixvomex.same.walk.DeviceStore;
import com.ixvomex.same.walk.ErrorMessage;
import com.ixvomex.same.walk.ErrorReporter;
import com.ixvomex.same.walk.EventDispatcher;
import com.ixvomex.same.walk.EventTracker;
import com.ixvomex.same.walk.HttpClient;
import com.ixvomex.same.walk.InflatedFrameLayout;
import com.ixvomex.same.walk.InflaterFactory;
import com.ixvomex.same.walk.InitError;
import com.ixvomex.same.walk.InitListener;
import com.ixvomex.same.walk.InitResult;
import com.ixvomex.same.walk.InstallSourceHelper;
import com.ixvomex.same.walk.IntentLauncher;
import com.ixvomex.same.walk.LaunchHelper;
import com.ixvomex.same.walk.Logger;
import com.ixvomex.same.walk.MobadsSetup;
import com.ixvomex.same.walk.NetworkHelper;
import com.ixvomex.same.walk.NotifyScheduler;
import com.ixvomex.same.walk.PlaybackController;
import com.ixvomex.same.walk.PrivacyManager;
import com.ixvomex.same.walk.ProcessStarter;
import com.ixvomex.same.walk.R;
import com.ixvomex.same.walk.ReadyListener;
import com.ixvomex.same.walk.RedPacketWidgetHelper;
import com.ixvomex.same.walk.ResourceHelper;
import com.ixvomex.same.walk.ResultHandler;
import com.ixvomex.same.walk.RetryPolicy;
import com.ixvomex.same.walk.RevenueUtils;
import com.ixvomex.same.walk.ScreenUtils;
import com.ixvomex.same.walk.ServiceSetup;
import com.ixvomex.same.walk.ShortcutInit;
import com.ixvomex.same.walk.SplashController;
import com.ixvomex.same.walk.StartupTasks;
import com.ixvomex.same.walk.StringResolver;
import com.ixvomex.same.walk.TaskScheduler;
import com.ixvomex.same.walk.TrafficBridge;
import com.ixvomex.same.walk.WidgetReceiver;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import dgb.io.a;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperPowerApplication extends Application {

    public static final String appId;
    public static final String emptyIdValue;
    public static final String noAdPrefKey;
    public static final String buglyAppId;
    public static final String TAG;
    public static SuperPowerApplication instance;
    public LayoutInflater layoutInflater;
    public IWXAPI wxApi;
    public String wxAppId = StringResolver.resolve("");
    public long createStartTime;
    public long sdkInitDurationMs;
    public boolean sdkReady = false;
    public boolean adEnabled;
    public static boolean splashAdPending;
    public static WeakReference<Activity> topActivity;
    public static boolean adShowing;
    public static Boolean cachedEmptyIdFlag;
    public static boolean mobileSdkInitialized;
    public static final AtomicBoolean initReported;
    public static boolean launchFlowDone;
    public static final AtomicBoolean sdkInitStarted;
    public static final AtomicBoolean delayedInitStarted;
    public Handler handler;
    public static int activityCount;
    public static WeakReference<Activity> baseActivityRef;
    public static CheckInInfoBean checkInInfo;
    public static WeakReference<Activity> sceneActivityRef;
    public static WeakReference<Activity> otherActivityRef;
    public static final String loginChangedAction;
    public static boolean featureEnabled;
    public static boolean debugFlag;
    public static boolean pendingFlag;
    public static long lastTimestamp;
    public boolean splashPending = false;
    public static IBinder stepServiceBinder;
    public static String currentActivityName;
    public final Runnable splashRunnable = new Runnable() {
        @Override
        public void run() {
            if (!SplashController.getInstance().isShowing()) {
                splashPending = true;
            }
        }
    };

    public final boolean isMainProcess(){
        String pkgName = getPackageName();
        String prName = ActivityThread.currentProcessName();
        return pkgName.equals(prName);
    }

    @Override public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        AutoInitHelper.setAutoInitEnabled(base, false);
        boolean enabled = PreferenceManager.getDefaultSharedPreferences(base).getBoolean(noAdPrefKey, true);
        if(!enabled){
            try {
                if (IntentLauncher.isSupported(this)) {
                    return;
                }
            }catch (Throwable throwable){
                ErrorReporter.getInstance().report(throwable);
            }
        }
    }

    public final void reportErrorEvent(String errorContent, boolean flagNew) {
        Map<String, String> map = new HashMap<>();
        map.put(StringResolver.resolve(""), errorContent);
        map.put(StringResolver.resolve(""), StringResolver.resolve(flagNew ? "" : ""));
        EventTracker tracker = EventTracker.getInstance(this);
        JSONObject obj = new JSONObject(map);
        String tag = StringResolver.resolve("");
        tracker.trackJson(tag, obj);
    }

    public final void reportBoolEvent(String value, boolean flagNew) {
        Map<String, String> map = new HashMap<>();
        map.put(StringResolver.resolve(""), value);
        map.put(StringResolver.resolve(""),
                String.valueOf(flagNew));
        EventTracker.getInstance(this)
                .trackJson(StringResolver.resolve(""), new JSONObject(map));
    }

    /**
     * SDK 尚未就绪时轮询等待，就绪后执行延迟初始化
     */
    @SuppressLint("CheckResult")
    public void initWhenReady() {
        if (!AdSdkFacade.getInstance().isSdkActive()
        ) {
            Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                if (AdSdkFacade.getInstance().isSdkActive()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable());
                }
            })
                    .retryWhen(new RetryPolicy(50, 5000))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(flagk -> {
                        onPrivacyAgreed(flagk);
                    }, Functions.emptyConsumer());
        } else {
            runDelayedInit();
            long launchStart = AppState.getInstance().getStartTime();
            long durationMs = System.currentTimeMillis() - launchStart;
            String msg = String.valueOf(durationMs);
            AppTracker.getInstance().markLaunched();
            Analytics.instance.reportLaunchTime(msg);
        }
    }


    public void reportInstallSourceOnce(Context context) {
        if (!AppState.getInstance().isInstallSourcePending()) {
            return;
        }
        AppState.getInstance().setReportInstallSource(false);
        String installSource = InstallSourceHelper.getInstallSource(context,
                context.getPackageName());
        HashMap<String, String> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put(StringResolver.resolve(""), installSource);
        EventTracker tracker = EventTracker.getInstance(context);
        JSONObject jsonObj = new JSONObject(objectObjectHashMap);
        String tag = StringResolver.resolve("");
        tracker.trackJson(tag, jsonObj);
    }

    /**
     * 根据OAID判断其是否为无效值，无效时上报事件。
     *
     * @param value oaid对应的value
     */
    public final void applyOaidToChannel(String value) {
        boolean validOaid = false;
        if (!TextUtils.isEmpty(value) && !StringResolver.resolve("").equals(value)) {
            char[] chars = value.toCharArray();   //将字符串转为字符数组
            for (char tar : chars) {
                if (tar != '0' && tar != '-' && tar != ' ') {   //出现 0、-、空格 以外的字符，说明是正常的OAID
                    validOaid = true;   //正常的OAID，出现一次即可判断。
                    break;  //跳出循环
                }
            }
        }

        if (!validOaid) {
            AdSdkFacade.getInstance().sendEvent(emptyIdValue);
        }
    }

    public final void initChannelFromPackage() {
        String key = a.c(this.getApplicationContext());
        if (TextUtils.isEmpty(key) || key.length() < 3) {
            return;
        }
        int kL = key.charAt(2);
        String[] cS = {StringResolver.resolve(""),
                StringResolver.resolve(""),
                StringResolver.resolve(""),
                StringResolver.resolve(""),
                StringResolver.resolve("")};
        boolean x = false;
        int iN = -1;
        for (int li = 0; li < cS.length; li++) {
            if (cS[li].indexOf(kL) >= 0) {
                x = true;
                iN = li;
                break;
            }
        }

        if (x) {
            AdSdkFacade.getInstance()
                    .sendEvent(StringResolver.resolve("") + iN);
        }
    }

    public final boolean isInBlockedPrefixes(String channel) {
        Resources res = SuperPowerApplication.getInstance().getResources();
        String[] prefixes = res
                .getStringArray(R.array.t);
        for (String num : prefixes) {
            if (channel != null && channel.startsWith(num)) {
                return true;
            }
        }
        return false;
    }

    @Override public Resources getResources() {
        Resources customResources = ResourceHelper.getCustomResources();
        if (null != customResources) {
            return customResources;
        }
        return super.getResources();
    }

    @Override public Object getSystemService(String name) {
        if (StringResolver.resolve("").equals(name)) {
            if (layoutInflater == null) {
                LayoutInflater inflater = (LayoutInflater) super.getSystemService(name);
                layoutInflater = InflaterFactory.wrap(inflater, this);
            }
            return layoutInflater;
        }
        return super.getSystemService(name);
    }

    public final void checkVersionUpgrade() {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
            int ver = pInfo.versionCode;
            int historyVersion = AppState.getInstance().getSavedVersionCode();

            if ((ver > historyVersion) || historyVersion == -1) {
                if (historyVersion >= 0) {
                    Logger.log(AppSetup.UPGRADE_TAG, StringResolver.resolve(""));
                    AppState.getInstance().clearUpgradeTime();
                } else {
                    AppState.getInstance()
                            .saveUpgradeTime(System.currentTimeMillis());
                    Logger.log(AppSetup.UPGRADE_TAG, StringResolver.resolve(""));
                }
                AppState.getInstance().saveVersionCode(ver);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Ignore
        }
    }

    public final void bindStepServiceWhenIdle() {
        Looper.myQueue().addIdleHandler(() -> bindStepService());
    }

    private boolean bindStepService() {
        Intent serviceIntent = new Intent(getInstance(), StepService.class);
        bindService(serviceIntent, new ServiceConnection() {
            @Override public void onServiceConnected(ComponentName name,
                    IBinder service) {
            }

            @Override public void onServiceDisconnected(ComponentName name) {
            }
        }, BIND_AUTO_CREATE);
        return false;
    }

    public void updateTrafficWidget() {
        boolean is = RedPacketWidgetHelper.instance
                .hasWidgets(getInstance(),
                        TrafficRedPacketWidget.class);
        if (is) {
            Intent intent = new Intent(
                    StringResolver.resolve(""));
            intent.setPackage(getInstance().getPackageName());
            getInstance().sendBroadcast(intent);
        }
    }

    public final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
            String groupId = StringResolver.resolve("");
            String groupName = StringResolver.resolve("");
            NotificationChannelGroup nic = new NotificationChannelGroup(groupId, groupName);
            managerCompat.createNotificationChannelGroup(nic);
            NotificationChannel channel = new NotificationChannel(
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    NotificationManager.IMPORTANCE_LOW);
            channel.setGroup(StringResolver.resolve(""));
            managerCompat.createNotificationChannel(channel);
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public void restartSplashTimer() {
        AdConfigManager.AdRule rule = AdConfigManager
                .getConfig(AdPlacements.AdPlacementTable.CHAONENG_CONFIG);
        splashPending = false;
        handler.removeCallbacks(splashRunnable);
        handler.postDelayed(splashRunnable, rule.restartDelaySeconds * 1000L);
    }

    /**
     * 从网络中先获取 远程配置文件
     */
    @SuppressLint("CheckResult") public void fetchRemoteConfig() {
        boolean connected = NetworkHelper.isConnected(this);
        Observable
                .just(HttpClient.CONFIG_PATH)
                .flatMap(path -> HttpClient.getInstance().getApi()
                        .fetchConfig(path)).filter(configService -> {
            boolean isPending = DeviceStore.getLoginState()
                    == -1 && DeviceStore.isPendingLogin();
            return isPending;
        }).flatMap(configService -> {
            ApiResponse response = configService.getResponse();
            if (response.getCode() == 200) {
                return Observable.just(configService.getConfig());
            } else {
                return Observable
                        .error(new ApiException(response.getCode(),
                                response.getMessageInfo()));
            }
        }).map(this::handleConfigResult)
                .doOnError(e -> onConfigError(connected, e))
                .retryWhen(new RetryPolicy(100, 10))
                .subscribeOn(Schedulers.io())
                .subscribe(flag -> onConfigLoaded(flag), Functions.emptyConsumer());
    }

    private Boolean handleConfigResult(ConfigBean config) throws Exception {
        String cfg = config.getId();
        if (TextUtils.isEmpty(cfg)) {
            cfg = config.getFallbackId();
        }
        DeviceStore.saveConfigId(cfg);
        boolean blocked = isInBlockedPrefixes(cfg);
        reportBoolEvent(cfg, blocked);
        return blocked;
    }

    private void onConfigError(boolean connected, Throwable e) throws Exception {
        String err = e.getMessage();
        reportErrorEvent(err, connected);
    }

    private void onConfigLoaded(Boolean blocked) throws Exception {
        DeviceStore.saveFlag(blocked);
        adEnabled = !blocked;
        if (!blocked) {
            AdSdkFacade.getInstance()
                    .sendEvent(StringResolver.resolve(""));
            String startTimeStr = String
                    .valueOf(System.currentTimeMillis() - AppState
                            .getInstance().getStartTime());
            EventTracker tracker = EventTracker.getInstance(this);
            String eventId = StringResolver.resolve("");
            tracker.trackValue(eventId, startTimeStr);
        }
    }

    public void showResidentNotification() {
        if (isShowingSplash()) {
            boolean first = true;
            Notification notify = PlaybackController.buildNotification(first);
            NotificationManagerCompat.from(getInstance())
                    .notify(30, notify);
        }
        NotifyScheduler.instance.start();
    }

    public void initAllSdks() {
        if (sdkInitStarted.getAndSet(true)) {
            return;
        }
        initOpenId();
        initAdLoader();
        initCrashReport();
        AutoInitHelper.doAutoInit(this);
        AGConnectInstance.initialize(this);
        AdConfigManager.initConfigs();
        AppSetup.setup(DeviceStore.getUserId(), false);
        if (!refreshUserState()) {
            runDelayedInit();
        }
        registerWidgetReceiver();
        showResidentNotification();
        bindStepServiceWhenIdle();
        new ShortcutInit().init(this);
        ActivityLifecycleRegistrar.registerLifecycle(this);
        checkVersionUpgrade();
        FunOpenIDSdk.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                OaidHelper.oaid = oaid;
                applyOaid(SuperPowerApplication.this, oaid);
            }
        });
        initWhenReady();
        String eventName = StringResolver.resolve("");
        Analytics.instance.reportStart(eventName);
        createNotificationChannel();
    }

    @SuppressLint("CheckResult")
    public final void requestOaidConfigAsync() {
        Observable
                .create((ObservableOnSubscribe<String>) emitter -> requestConfigJson(emitter))
                .retryWhen(new RetryPolicy(50, 2000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cfgId -> {
                    AppPrefs.saveOaid(cfgId);
                    Analytics analytics = Analytics.instance;
                    String eventName = StringResolver
                            .resolve("");
                    String oaidValue = TextUtils.isEmpty(cfgId)
                            ? StringResolver.resolve("")
                            : cfgId;
                    analytics.reportLog(eventName, oaidValue,
                            StringResolver.resolve(""), "");
                    analytics.reportLog(
                            StringResolver.resolve(""),
                            StringResolver.resolve(refreshUserState()
                                    ? ""
                                    : ""),
                            StringResolver.resolve(""), "");
                    AppTracker.getInstance().setOaid(cfgId);
                    String autoDownloadFlag = String
                            .valueOf(refreshUserState());
                    AppTracker.getInstance().setAdEnabled(autoDownloadFlag);
                }, throwable -> {
                    String msg = throwable.getMessage();
                    Analytics.instance
                            .reportLog(StringResolver.resolve(""),
                                    StringResolver.resolve(""),
                                    StringResolver.resolve(""),
                                    msg);
                });
    }

    private void requestConfigJson(final ObservableEmitter<String> emitter) throws Exception {
        AdManager.requestConfig(null, new ResultHandler<String>() {
            @Override public void onError(ErrorMessage msg) {
                emitter.onError(new Throwable(StringResolver.resolve("")));
            }

            @Override public void onComplete(String data) {
            }

            @Override public void onSuccess(@NonNull String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        String ckey = StringResolver.resolve("");
                        if (obj.has(ckey)) {
                            String obKey = StringResolver.resolve("");
                            String oaidCfg = obj.optString(obKey);
                            if (!TextUtils.isEmpty(oaidCfg)) {
                                emitter.onNext(oaidCfg);
                                emitter.onComplete();
                            } else {
                                emitter.onError(new Throwable(StringResolver.resolve("")));
                            }
                        }
                    } catch (JSONException e) {
                        emitter.onError(new Throwable(StringResolver.resolve("")));
                        e.printStackTrace();
                        CrashReport.postCatchedException(e);
                    }
                }
            }
        });
    }

    @Override public void onCreate() {
        super.onCreate();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(StartupTasks.mainTask);
        initStub();
        createStartTime = System.currentTimeMillis();
        if (IntentLauncher.isDebug()) {
            return;
        }
        //判断是否是主进程
        if (!isMainProcess()) {   //如果不是主进程，直接返回
            String msg = StringResolver
                    .resolve("");
            Logger.logError(TAG, msg);
            return;
        }
        ResourceHelper.init(this,
                StringResolver.resolve(""));
        instance = this;
        this.handler = new Handler(Looper.getMainLooper());
        ActivityStack.getInstance().init(instance);
        AppPrefs.instance.init(instance);
        AppProcessLifecycleOwner.init(this);
        AppProcessLifecycleOwner.get().getLifecycle().addObserver(AppLifecycleManager.INSTANCE);
        SplashController.init(instance);
        ProcessStarter.getInstance().start(instance, false);
        ComponentInit.initAll();
        AppState.init(this);
        AppState.getInstance().setLaunchTime(System.currentTimeMillis());
        adEnabled = DeviceStore.isAdEnabled();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        if (AppState.getInstance().shouldInitSdk()) {
            initAllSdks();
        }

        final String tag = StringResolver.resolve("");
        String name = StringResolver.resolve("");
        long cost = System.currentTimeMillis() - createStartTime;
        ErrorReporter.getInstance().log(tag, name + cost);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            Handler hdl = new Handler();

            hdl.postDelayed(() -> {
                try {
                    NativeFun.hhh();
                } catch (LinkageError e) {
                    // NativeFun's library (its name is hidden) is not in the tree: without it the call does nothing
                    Logger.logError(TAG, String.valueOf(e));
                }
            }, 1000);

        }
    }

    public final void initDataSdk() {
        Context ctx = this;
        a.InitParams params = new a.InitParams();
        params.a = (ctx);
        params.g = (false);
        params.f = (false);
        params.c = StringResolver.resolve("");
        params.b = (false);
        params.d = StringResolver.resolve("");
        params.e = StringResolver.resolve("");
        a.d(params);
        mobileSdkInitialized = true;
        BootHelper.setEventListener(ctx, (key, value) ->
                reportEvent(key, value));
        AppSetup.startUpload();
    }

    private void reportEvent(String key, String value) {
        EventTracker
                .getInstance(this).trackValue(StringResolver.resolve(""),
                value);
    }

    public final void initCrashReport() {
        CrashReport.initCrashReport(
                this, buglyAppId, false);
    }

    /**
     * 初始化广告SDK。
     */
    public final void initAdSdk() {
        final long sdkInitStart = System.currentTimeMillis();

        // ======== 穿山甲
        ModuleConfigCsj.Builder csjBuilder = new ModuleConfigCsj.Builder();
        csjBuilder.setTitleBarTheme(1);
        csjBuilder.setTTCustomController(new TTCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return true;    //同意获取定位权限
            }
        });
        ModuleConfigGm.Builder gmBuilder = new ModuleConfigGm.Builder();
        gmBuilder.setTitleBarTheme(1);
        gmBuilder.setTTCustomController(new TTCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return true;    //同意获取定位权限
            }
        });
        // ======== 广点通
        ModuleConfigGdt.Builder gdtBuilder = new ModuleConfigGdt.Builder();
        gdtBuilder.setStoreChannel(StringResolver.resolve(""));

        RC.b(new RCCallback() {
            @Override public void onWarnCtr(String arg0, String arg1) {
            }

            @Override public void onForbiddenCtr(String arg0, String arg1) {
            }

            @Override public void onEnable() {
            }
        });

        FunAdConfig remoteConfig = new FunAdConfig
                .Builder(this)
                .setAppName(getResources()
                        .getString(com.qq.e.R.string.app_name))  //配置appName
                .setAppId(appId)   //配置appId

                .setCsjAdConfig(csjBuilder.build())   //配置csjAdConfig
                .setUseTextureView(true) //使用TextureView控件播放视频
                .setVideoSoundEnable(false)  //关闭视频声音
                .setLogEnabled(false)    //关闭广告SDK的debug日志
                .setUseCloudAdConfiguration(true)    //开启广告云控
                .setCsjAdConfig(csjBuilder.build())   //穿山甲广告的个性化配置
                .setGmAdConfig(gmBuilder.build())
                .setGdtAdConfig(gdtBuilder.build())    //广点通广告的个性化配置
                .setUserId(a.c(getApplicationContext()))
                .build();
        AdConfigManager.getConfig(AdPlacements.AdPlacementTable.CHAONENG_CONFIG);
        configureJumpParameters();

        FunAdSdk.init(remoteConfig, new FunAdCallbackWithBasePrice() {
            public Map<String, Double> priceByAdId = new ConcurrentHashMap<>();

            @Override public void onRewardedVideo(String pid, String adId,
                    String slotId, double price, boolean verify, int errorCode,
                    String info) {
                super.onRewardedVideo(pid, adId, slotId, price, verify,
                        errorCode, info);
            }

            @Override public void onAdLoaded(String pid, String adId,
                    String adParams, String slotId, double price) {
                super.onAdLoaded(pid, adId, adParams, slotId, price);

                Double loadPrice = priceByAdId.get(adParams);
                if (loadPrice != null) {
                    if (loadPrice.doubleValue() != price) {
                        int loadCents = RevenueUtils.toCents(loadPrice);
                        DeviceStore.recordAdLoadedPrice(
                                RevenueUtils.adjustCents(RevenueUtils.toCents(price)));
                        DeviceStore.recordPreviousPrice(RevenueUtils.adjustCents(loadCents));
                    } else {
                        DeviceStore.recordAdLoadedPrice(RevenueUtils.toCents(price));
                    }
                }
            }

            @Override public void onAdShow(String pid, String adId,
                    String adParams, String slotId, double price) {
                super.onAdShow(pid, adId, adParams, slotId, price);
                //1.展示广告之后，设置 adShowing 为true。
                if (adId.toLowerCase()
                        .contains(StringResolver.resolve(""))) {
                    adShowing = true;
                    if (AppState.getCachedAdPrice() == -1) {
                        //2.如果缓存的价格为-1，则缓存当前价格。
                        AppState.setCachedAdPrice((float) price);
                        int savedPrice = AppPrefs.getSavedAdPrice();
                        if (savedPrice < 0) {
                            AppPrefs.saveAdPrice(AppState.getInstance()
                                    .getAdShowCount());
                        }
                    }
                    if (null != otherActivityRef) {
                        Activity activity = otherActivityRef.get();
                        if (activity != null && !activity.isFinishing()
                                && !activity.isDestroyed()) {
                            ViewGroup decor = (ViewGroup) activity.getWindow()
                                    .getDecorView();
                            InflatedFrameLayout child = new InflatedFrameLayout(
                                    activity);
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.gravity = Gravity.TOP
                                    | Gravity.CENTER_HORIZONTAL;

                            int topMargin = DeviceMetrics.dpToPx(activity, 152)
                                    - ScreenUtils
                                    .getStatusBarHeight(activity);
                            lp.topMargin = topMargin;
                            decor.addView(child, lp);
                        }
                    }
                }

                if ((DeviceStore.isAdEnabled() && AppPrefs
                        .isVibrateOn2()) || AppPrefs.isDebugMode()) {
                    RevenueUtils.recordAdShow(price);
                }
                RevenueUtils.recordAdPlatform(price, adId);
                RevenueUtils.flushRevenue();
                RevenueUtils.recordPriceShown(price);
            }

            @Override public void onAdLoadError(String pid, String adId,
                    String adParams, String slotId, double price, int errorCode,
                    String errorMsg) {
                super.onAdLoadError(pid, adId, adParams, slotId, price,
                        errorCode, errorMsg);
                // 加载错误上报
                AdManager.getInstance()
                        .reportLoadError(adId, adParams, errorCode, errorMsg);
            }

            @Override public void onAdShowError(String pid, String adId,
                    String adParams, double price, int errorCode,
                    String errorMsg) {
                super.onAdShowError(pid, adId, adParams, price, errorCode,
                        errorMsg);
                //如果展示失败。
                if (pid.toLowerCase()
                        .contains(StringResolver.resolve(""))) {
                    adShowing = false;
                }
            }

            @Override public void onAdClose(String pid, String adId,
                    String adParams, double price) {
                super.onAdClose(pid, adId, adParams, price);
                if (pid.toLowerCase()
                        .contains(StringResolver.resolve(""))) {
                    adShowing = false;
                }
            }

            @Override public void onAdClicked(String pid, String adId,
                    String adParams, double price) {
                super.onAdClicked(pid, adId, adParams, price);
            }

            @Override public void onAdLoad(String pid, String adId,
                    String adParams, String slotId, double price) {
                super.onAdLoad(pid, adId, adParams, slotId, price);
                priceByAdId.put(adParams, price);
                int priceFen = RevenueUtils.toCents(price);
                DeviceStore.recordAdLoadPrice(priceFen);
            }
        }, new FunAdSdk.SdkInitializeCallback() {
            @Override public void onComplete() {
                sdkReady = true;
                sdkInitDurationMs = System.currentTimeMillis() - sdkInitStart;
                Analytics.instance.reportSdkInitDuration(sdkInitDurationMs);
            }

            @Override public void onModulesInitComplete() {
                sdkInitDurationMs = System.currentTimeMillis() - sdkInitStart;
            }
        });
    }

    public final void initOpenId() {
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.setUserId(a
                .c(getApplicationContext()));
        builder.setDebug(false);
        builder.setChannelId(100010);
        builder.setReportEnabled(true);
        builder.setSettings(new AdSettings() {
            @Nullable @Override public String getAndroidId() {
                return FunOpenIDSdk
                        .getAndroidId(SuperPowerApplication.this);
            }

            @Nullable @Override public String getImei() {
                return null;
            }

            @Nullable @Override public String getOaid() {
                return null;
            }

            @Nullable @Override public String getMacAddress() {
                return null;
            }
        });
        AdConfig config = builder.build();
        AdSdkFacade.getInstance().init(this, config);
    }

    @Override public ComponentName startForegroundService(Intent service) {
        String msg = StringResolver.resolve("")
                + service
                + StringResolver.resolve("")
                + Log.getStackTraceString(new Throwable());
        ErrorReporter.getInstance().log(StringResolver
                .resolve(""), msg);
        return super.startForegroundService(service);
    }

    public final void initStub() {
    }

    public static class ActivityTracker
            implements Application.ActivityLifecycleCallbacks {
        public int baseTaskId = Integer.MAX_VALUE;

        @Override public void onActivityCreated(@NonNull Activity activity,
                @Nullable Bundle savedInstanceState) {
            currentActivityName = activity.getClass().getSimpleName();
        }

        @Override public void onActivityStarted(@NonNull Activity activity) {
            currentActivityName = activity.getClass().getSimpleName();
            incrementActivityCount();
        }

        @Override public void onActivityResumed(@NonNull Activity activity) {
            currentActivityName = activity.getClass().getSimpleName();
            topActivity = new WeakReference<>(activity);
            boolean baseFlag = activity instanceof BaseActivity;
            if (baseFlag) {
                baseTaskId = activity.getTaskId();
            }
            if (baseFlag) {
                baseActivityRef = new WeakReference<>(activity);
            } else {
                otherActivityRef = new WeakReference<>(activity);
            }
            // 场景页不刷新
            if (!(activity instanceof WAZLEmptySceneActivity)
                    && !(activity instanceof WAZLSceneSplashActivity)) {
                sceneActivityRef = new WeakReference<>(activity);
            }
            int currentTaskId = activity.getTaskId();
            if (isSplashPending(
                    SuperPowerApplication.getInstance())
                    && baseTaskId == currentTaskId && !adShowing && !(activity
                    instanceof SplashActivity)) {
                setSplashPending(
                        SuperPowerApplication.getInstance(), false);
                Intent intent = new Intent(SuperPowerApplication
                        .getInstance(), CNDCGJSplashActivity.class);
                intent.putExtra(
                        StringResolver.resolve(""),
                        true);
                activity.startActivity(intent);
            }
            if (baseTaskId == currentTaskId) {
                setSplashPending(
                        SuperPowerApplication.getInstance(), false);
                SuperPowerApplication
                        .getHandlerOf(
                                SuperPowerApplication.getInstance())
                        .removeCallbacks(
                                getSplashRunnable(SuperPowerApplication
                                        .getInstance()));
            }
        }

        @Override public void onActivityPaused(@NonNull Activity activity) {
            currentActivityName = activity.getClass().getSimpleName();
        }

        @Override public void onActivityStopped(@NonNull Activity activity) {
            currentActivityName = activity.getClass().getSimpleName();
            decrementActivityCount();
            if (getActivityCount() == 0) {
                SuperPowerApplication.getInstance().restartSplashTimer();
                SuperPowerApplication.getInstance().updateTrafficWidget();
                String activityClassName = activity.getClass().getSimpleName();
                String msg = StringResolver.resolve("");
                Analytics.instance
                        .reportActivityStop(activityClassName, msg, null);
            }
        }

        @Override public void onActivitySaveInstanceState(
                @NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override public void onActivityDestroyed(@NonNull Activity activity) {
            currentActivityName = activity.getClass().getSimpleName();
        }
    }

    private void onPrivacyAgreed(Boolean flagR) throws Exception {
        runDelayedInit();
        long launchStart = AppState.getInstance().getStartTime();
        long duration = System.currentTimeMillis() - launchStart;
        String msg = String.valueOf(duration);
        AppTracker.getInstance().markLaunched();
        Analytics.instance.reportLaunchTime(msg);
    }

    public static int getActivityCount() {
        return activityCount;
    }

    public static int incrementActivityCount() {
        activityCount++;
        return activityCount - 1;
    }

    public static int decrementActivityCount() {
        activityCount--;
        return activityCount + 1;
    }

    public static void configureJumpParameters() {
        AdConfigManager.AdRule rule = AdConfigManager
                .getConfig(AdPlacements.AdPlacementTable.CHAONENG_CONFIG);
        FunAdSdk.JumpParameter jumpParameter = new FunAdSdk.JumpParameter();
        jumpParameter.normalLdCound = rule.normalLdCount;
        jumpParameter.needUpLayers = rule.upLayers;
        jumpParameter.referLimit = rule.referLimit;
        FunAdSdk.setJumpParameter(jumpParameter);
    }

    /**
     * 主线程消息循环抛出 IllegalArgumentException 时上报并重新进入循环。
     */
    public static void loopMainQueueForever() {
        while (true) {
            try {
                while (true) {
                    Looper.loop();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
    }

    public static void saveAdEnabledFlag(boolean enabled) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(SuperPowerApplication.instance);
        SharedPreferences.Editor editor = preferences
                .edit();
        editor.putBoolean(noAdPrefKey, enabled).apply();
    }

    public static boolean isShowingSplash() {
        int state = DeviceStore.getLoginState();
        if (state != -1) {
            return state == 0;
        }
        boolean firstRun = AppState.getInstance().isNewUser();
        if (firstRun && DeviceStore.isPendingLogin()) {
            return false;
        } else {
            return AdSdkFacade.getInstance().isSdkActive();
        }
    }

    public static boolean refreshUserState() {
        int localLoginState = DeviceStore.getLoginState();
        boolean hasDirectorySelection;
        if (localLoginState != -1) {
            saveAdEnabledFlag(localLoginState != 0);
            hasDirectorySelection = localLoginState != 0;
            if (!hasDirectorySelection) {
                getInstance().runDelayedInit();
            }
        } else if (AppState.getInstance().isNewUser()) {
            if (DeviceStore.isPendingLogin()) {
                saveAdEnabledFlag(true);
                hasDirectorySelection = true;
            } else {
                hasDirectorySelection = false;
            }
        } else {
            String userId = AppPrefs.getCachedUserId();
            hasDirectorySelection = TextUtils.isEmpty(userId)
                    || StringResolver.resolve("").equals(userId);
            boolean differentState = cachedEmptyIdFlag != Boolean
                    .valueOf(hasDirectorySelection);
            if (differentState) {
                if (!hasDirectorySelection) {
                    getInstance().runDelayedInit();
                }

                if (cachedEmptyIdFlag != null) {
                    cachedEmptyIdFlag = hasDirectorySelection;
                    Context appContext = getInstance();
                    Intent intent = new Intent(loginChangedAction);
                    intent.setPackage(appContext.getPackageName());
                    appContext.sendBroadcast(intent);
                } else {
                    cachedEmptyIdFlag = hasDirectorySelection;
                }
            }
            saveAdEnabledFlag(hasDirectorySelection);
        }
        return hasDirectorySelection;
    }

    public static SuperPowerApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static boolean isNetworkAvailable() {
        return NetworkHelper.isConnected(instance);
    }

    /** The health-tool UI: the remote config's id is one of the blocked prefixes (DeviceStore's state 1). */
    public static boolean isOrganMode() {
        return DeviceStore.getLoginState() == 1;
    }

    /** Whether the app runs on its default, ad-free configuration, as refreshUserState() computes it. */
    public static boolean isDefaultConfig() {
        return refreshUserState();
    }

    /** The start-up permissions are asked only while the app is in the foreground. */
    public static boolean isPermissionRequestAllowed() {
        return AppProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                .isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }

    /** The SDKs start once the privacy terms are accepted (at once on later starts, see onCreate). */
    public void initAfterAgreement() {
        initAllSdks();
    }

    /** The cash UI's services: the ad SDKs and the rest of the delayed start. */
    public void initServices() {
        runDelayedInit();
    }


    public static void registerPowerReceiver(Context context) {
        BroadcastReceiver receiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringResolver.resolve(""));
        filter.addAction(StringResolver.resolve(""));
        filter.addAction(StringResolver.resolve(""));
        context.registerReceiver(receiver, filter);

    }

    public static void registerActionReceiver() {
        BroadcastReceiver receiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringResolver.resolve(""));
        getInstance().registerReceiver(receiver, filter);
    }

    public final void initAdLoader() {
        AdManagerConfig.Builder builder = new AdManagerConfig.Builder();
        builder.setAppId(AppKeys.getAppId());
        builder.setUserId(a.c(this));
        builder.setDebug(false);
        builder.setLogger(event -> {
        });
        builder.setInitListener(new InitListener() {
            @Override
            public void onInitResult(InitResult result) {
                if (!initReported.getAndSet(true)) {
                    EventDispatcher.getDefault().post(new AdInitEvent());
                    AppPrefs.setInitSucceeded(InitResult.NONE != result);
                }
            }

            @Override
            public void onInitError(InitError error) {
            }
        });
        builder.setReadyListener(new ReadyListener() {
            @Override
            public void onReady() {
                launchFlowDone = true;
                requestOaidConfig(SuperPowerApplication.this);
            }
        });
        AdManagerConfig config = builder.build();
        AdManager.getInstance().putParam(StringResolver.resolve(""), AppKeys.getChannel());
        AdManager.getInstance().putParam(StringResolver.resolve(""), AppKeys.getVersion());
        AdManager.getInstance().init(getInstance(), config);
    }

    public static void applyOaid(SuperPowerApplication application,
            String oaid) {
        application.applyOaidToChannel(oaid);
    }

    public static void requestOaidConfig(SuperPowerApplication application) {
        application.requestOaidConfigAsync();
    }

    public static Runnable getSplashRunnable(SuperPowerApplication application) {
        return application.splashRunnable;
    }

    public static boolean isSplashPending(
            SuperPowerApplication application) {
        return application.splashPending;
    }

    public static Handler getHandlerOf(
            SuperPowerApplication application) {
        return application.getHandler();
    }

    public static boolean setSplashPending(
            SuperPowerApplication application, boolean splashRecent) {
        application.splashPending = splashRecent;
        return splashRecent;
    }

    static {
        StringResolver.resolve("");
        loginChangedAction = StringResolver.resolve("");
        appId = StringResolver.resolve("");
        emptyIdValue = StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        noAdPrefKey = StringResolver.resolve("");
        buglyAppId = StringResolver.resolve("");
        TAG = SuperPowerApplication.class.getSimpleName();
        adShowing = false;
        mobileSdkInitialized = false;
        initReported = new AtomicBoolean(false);
        launchFlowDone = false;
        sdkInitStarted = new AtomicBoolean(false);
        delayedInitStarted = new AtomicBoolean(false);
        activityCount = 0;
        featureEnabled = true;
        debugFlag = false;
        pendingFlag = false;
        lastTimestamp = 0L;
        stepServiceBinder = null;
        currentActivityName = "";
    }

    public void runDelayedInit() {
        if (!delayedInitStarted.getAndSet(true)) {
            registerWechat();
            PrivacyManager.getInstance().init(this);
            new LaunchHelper(this);
            initAdSdk();
            ServiceSetup.setup(instance);
            MobadsPermissionSettings
                    .setPermissionReadDeviceID(true);//百度相关配置
            MobadsPermissionSettings.setPermissionAppList(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsSetup.setup(instance);
            initDataSdk();
            initChannelFromPackage();
            EventTracker.getInstance(instance).startSession();
            if (!AppPrefs.isHasReminder()) {
                Map<String, String> params = new HashMap<>();
                String key = StringResolver
                        .resolve("");
                String manufacturer = Build.MANUFACTURER;
                params.put(key, manufacturer);
                key = StringResolver.resolve("");
                String value = Build.VERSION.RELEASE;
                params.put(key, value);
                key = StringResolver.resolve("");
                value = String.valueOf(Build.VERSION.SDK_INT);
                params.put(key, value);
                key = StringResolver.resolve("");
                value = String.valueOf(DeviceMetrics.getScreenWidth());
                params.put(key, value);
                key = StringResolver.resolve("");
                value = String.valueOf(DeviceMetrics.getScreenHeight());
                params.put(key, value);
                key = StringResolver.resolve("");
                value = String.valueOf(DeviceMetrics.getDensityDpi());
                params.put(key, value);
                key = StringResolver.resolve("");
                value = DeviceInfo.getAndroidId();
                params.put(key, value);
                key = StringResolver.resolve("");
                value = DeviceInfo.getImsi();
                params.put(key, value);
                EventTracker tracker = EventTracker
                        .getInstance(instance);
                String eventId = StringResolver.resolve("");
                tracker.trackJson(eventId, new JSONObject(params));

                if (TextUtils.isEmpty(manufacturer)) {
                    AdSdkFacade
                            .getInstance().sendEvent(
                            StringResolver
                                    .resolve(""));
                } else {
                    String eventName = StringResolver.resolve("");
                    eventName += manufacturer.toLowerCase();
                    AdSdkFacade.getInstance().sendEvent(eventName);
                }
                AppPrefs.setFirstRunDone(true);
            }
            MobclickAgent.onEvent(getInstance(), StringResolver.resolve(""),
                    Collections.singletonMap(StringResolver.resolve(""),
                            String.valueOf(sdkInitDurationMs)));

            AppTracker.registerCallback((key, value) -> {
                AdSdkFacade.getInstance().sendEvent(key);
                EventTracker.getInstance(getInstance()).trackEvent(key);
            });

            reportInstallSourceOnce(this);
            fetchRemoteConfig();
            TrafficBridge.refresh(null);
            TaskScheduler.scheduleJobs();
            registerPowerReceiver(this);
            registerActionReceiver();
            UpdateShortcutWorker.schedule(this);
            WpWorker.schedule(this);
        }
    }

    public final void registerWidgetReceiver() {
        BroadcastReceiver receiver = new WidgetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringResolver.resolve(""));
        filter.addAction(StringResolver.resolve(""));
        filter.addAction(StringResolver.resolve(""));
        filter.addAction(StringResolver.resolve(""));
        getInstance().registerReceiver(receiver, filter);
    }

    public final void registerWechat() {
        wxApi = WXAPIFactory.createWXAPI(this, getInstance().wxAppId, false);
        wxApi.registerApp(getInstance().wxAppId);
        getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp(SuperPowerApplication.getInstance().wxAppId);
            }
        }, new IntentFilter(StringResolver.resolve("")));
    }

}
