package com.pelvivel.superpower.ui;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ad.FLAdLoader;
import com.milavia.ad.sdk.FunAdSdk;
import com.pelvivel.superpower.app.SuperPowerApplication;
import com.pelvivel.superpower.common.core.base.BaseActivity;
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar;
import com.pelvivel.superpower.databinding.ActivitySplashBinding;
import com.pelvivel.superpower.http.bean.Exceed;
import com.pelvivel.superpower.http.bean.UserExceedBean;
import com.pelvivel.superpower.ui.activity.CNDCGJMainActivity;
import com.pelvivel.superpower.ui.activity.WFBHEmptyWPAcitity;
import com.pelvivel.superpower.ui.organ.OrganMainActivity;
import com.pelvivel.superpower.ui.privacy.CheckDialog;
import com.pelvivel.superpower.ui.privacy.ConcealDialog;
import com.ixvomex.same.walk.AdConfigManager;
import com.ixvomex.same.walk.AdListener;
import com.ixvomex.same.walk.AdPlacements;
import com.ixvomex.same.walk.Analytics;
import com.ixvomex.same.walk.ApiClient;
import com.ixvomex.same.walk.AppPrefs;
import com.ixvomex.same.walk.AppState;
import com.ixvomex.same.walk.AppTracker;
import com.ixvomex.same.walk.AppUtils;
import com.ixvomex.same.walk.DeviceInfo;
import com.ixvomex.same.walk.EventTracker;
import com.ixvomex.same.walk.Logger;
import com.ixvomex.same.walk.NetworkChecker;
import com.ixvomex.same.walk.PermissionChecker2;
import com.ixvomex.same.walk.PermissionUtils;
import com.ixvomex.same.walk.R;
import com.ixvomex.same.walk.RedPacketWidgetHelper;
import com.ixvomex.same.walk.ResUtilKt;
import com.ixvomex.same.walk.ResultStatus;
import com.ixvomex.same.walk.ScreenUtil;
import com.ixvomex.same.walk.ScreenUtils;
import com.ixvomex.same.walk.ShortcutHelper;
import com.ixvomex.same.walk.SplashDestroyedEvent;
import com.ixvomex.same.walk.StringResolver;
import com.ixvomex.same.walk.ToastUtil;
import com.ixvomex.same.walk.vX;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@BindStatusBar
public class SplashActivity extends BaseActivity {
    public static final String NOTIFY_ID_KEY = StringResolver.decode("");
    public static final String TRACK_EXTRA_KEY = StringResolver.decode("");

    static {
        StringResolver.decode("");
    }

    public static final String EXTRA_SKIP_MAIN_KEY = StringResolver.decode("");

    public static final String TAG = SplashActivity.class.getSimpleName();
    public static long countdownMillis = 10 * 1000L;
    public SplashHandler handler;
    public ActivitySplashBinding binding;
    public FLAdLoader adLoader;
    public boolean adPreparing = false;
    public AdConfigManager.AdRule splashConfig;
    public CountDownTimer countDownTimer;
    public boolean skipMain = false;

    public final AtomicBoolean navigating = new AtomicBoolean(false);
    private CopyOnWriteArrayList<Runnable> postLaunches = new CopyOnWriteArrayList<>();
    public String[] requiredPermissions = {
            StringResolver.decode(""),
            StringResolver.decode("")
    };
    public boolean awaitingResult = false;
    public boolean riskChecked = false;
    public boolean timerFinished = false;
    public boolean adShown = false;
    public int showCount = 0;
    public boolean isResumed = false;
    public ConcealDialog privacyDialog;
    public CheckDialog checkDialog;

    public Disposable requestDisposable;
    public Runnable pendingRunnable;

    public final ActivityResultLauncher<Intent> startActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    awaitingResult = false;

                    // Mark the risk check as done so it is not run again
                    runRiskCheck();

                    binding.getRoot().post(() -> {
                        if (!adShown) {
                            if (timerFinished) {
                                if (FunAdSdk.getAdFactory().isAdReady(StringResolver.decode(""))) {
                                    showSplashAd();
                                } else {
                                    handler.sendEmptyMessage(10001);
                                }
                            }
                        } else {
                            handler.sendEmptyMessage(10001);
                        }
                    });
                }
            }
    );

    private void schedulePendingAdCheck() {
        pendingRunnable = this::runPendingAdCheck;
    }

    private void runPendingAdCheck() {
        pendingRunnable = null;
        if (!awaitingResult && timerFinished && !adShown) {
            if (FunAdSdk.getAdFactory().isAdReady(StringResolver.decode(""))) {
                showSplashAd();
            } else {
                handler.sendEmptyMessage(10001);
            }
        }
    }

    private void onUserExceedLoaded(UserExceedBean userExceedBean) throws Exception {
        binding.loading.setVisibility(View.GONE);
        if (userExceedBean != null) {
            Exceed exceed = userExceedBean.data;
            int i = exceed.exceed;
            int area = exceed.area;
            int countryState = (i == 1 || area == 1) ? 1 : 0;
            AppState.getInstance().setExceedState(countryState);
            Analytics.instance.trackExceed(i, area);

            if (countryState != 0) {
                showPrivacyDialog();
            } else {
                AppState.getInstance().setPrivacyAccepted(true);
                SuperPowerApplication.getInstance().initAfterAgreement();
                if (!SuperPowerApplication.isOrganMode()) {
                    SuperPowerApplication.getInstance().initServices();
                }
                if (shouldRequestPermissions()) {
                    showPermissionGuide();
                } else {
                    startSplash();
                }
            }
        } else {
            Analytics.instance.trackExceed(-1, -1);
            AppState.getInstance().setExceedState(1);
            checkPrivacyAndStart();
        }
    }

    private void hideLoadingAndCheckPrivacy() {
        binding.loading.setVisibility(View.GONE);
        checkPrivacyAndStart();
    }

    private void onUserExceedFailed(Throwable throwable) throws Exception {
        Analytics.instance.trackExceed(-1, -1);
        AppState.getInstance().setExceedState(1);
        binding.loading.post(this::hideLoadingAndCheckPrivacy);
    }

    public final Intent[] buildMainIntents(boolean exitSelfProcess) {
        Intent intent = new Intent(this, CNDCGJMainActivity.class);
        if (exitSelfProcess) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return new Intent[]{intent};
    }


    public final Intent buildEmptyPageIntent() {
        return new Intent(this, WFBHEmptyWPAcitity.class);
    }


    public final boolean shouldRequestPermissions() {
        AdConfigManager.AdRule cnlRule = AdConfigManager.getConfig(((AdPlacements.AdPlacementTable) null).CHAONENG_CONFIG);
        
        // Whether the request interval (in hours) has passed since the last request
        boolean within = System.currentTimeMillis() - AppPrefs.getPermissionRequestTime() > cnlRule.permissionIntervalHours * 60 * 60 * 1000;
        
        boolean inForground = SuperPowerApplication.isPermissionRequestAllowed();
        
        boolean noPermission = !PermissionUtils.hasPermissions(this, requiredPermissions);
        
        boolean sendSmsRule = within
                && inForground
                && noPermission
                && (!PermissionChecker2.hasRequested(this, requiredPermissions)
                || AppPrefs.getPermissionGrantCount() == 0)
                && (!PermissionChecker2.hasRequested(this, requiredPermissions)
                || AppPrefs.getPermissionGrantCount() == 0)
                && isEmptyPageEnabled()
                && AppState.getInstance().getExceedState() != 1;

        return sendSmsRule;
    }

    // ==================== Lifecycle Methods ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uaid = String.valueOf(System.currentTimeMillis());
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Record the launch and update the launch count
        AppState.getInstance().setLaunched(true);
        AppState.getInstance().setLaunchCount(AppState.getInstance().getLaunchCount() + 1);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(StringResolver.decode(""))) {
            String expected = StringResolver.decode("");
            if (expected.equals(intent.getStringExtra(StringResolver.decode("")))) {
                ShortcutHelper.onShortcutLaunch();
            }
        }
        if (intent != null && intent.hasExtra(StringResolver.decode(""))) {
            String sp = intent.getStringExtra(StringResolver.decode(""));
            EventTracker.report(StringResolver.decode(""), null, sp, StringResolver.decode(""));
        }
        skipMain = intent.getBooleanExtra(EXTRA_SKIP_MAIN_KEY, false);

        ScreenUtils screenUtils = ScreenUtils.with(this);
        screenUtils.transparentStatusBar();
        screenUtils.statusBarView(R.id.b96);
        screenUtils.statusBarDarkFont(false);
        screenUtils.transparentNavigationBar();
        screenUtils.navigationBarDarkIcon(false);
        screenUtils.transparentNavigationBar();
        screenUtils.init();
        handler = new SplashHandler(this);

        boolean agree = AppState.getInstance().isExceedRequested();
        int state = AppState.getInstance().getExceedState();
        if (!agree) {

            AppState.getInstance().setExceedRequested(true);

            binding.loading.setVisibility(View.VISIBLE);
            requestDisposable = ApiClient.getInstance()
                    .getService()
                    .getUserExceed(StringResolver.decode(""), StringResolver.decode(""), AppUtils.getDeviceId())
                    .timeout(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserExceedBean>() {
                        @Override
                        public void accept(UserExceedBean userExceedBean) throws Exception {
                            onUserExceedLoaded(userExceedBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onUserExceedFailed(throwable);
                        }
                    });

        } else if (state == 1) {
            checkPrivacyAndStart();
        } else {
            SuperPowerApplication.getInstance().initAfterAgreement();
            if (!SuperPowerApplication.isOrganMode()) {
                SuperPowerApplication.getInstance().initServices();
            }

            if (shouldRequestPermissions()) {
                showPermissionGuide();
            } else {
                startSplash();
            }
        }
    }

    @Override
    public void onDestroy() {
        vX.c().l(new SplashDestroyedEvent());
        super.onDestroy();
        Disposable disposable = requestDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        Runnable runnable = pendingRunnable;
        if (runnable != null) {
            runnable.run();
        }
    }

    public final void loadSplashAd() {
        if (!SuperPowerApplication.getInstance().adEnabled) {
            return;
        }
        if (!isFinishing() && !isDestroyed()) {

            int w = ScreenUtil.getScreenWidth(this);
            int h = ScreenUtil.getScreenHeight(this);
            FLAdLoader.FLAdLoaderBuilder builder = new FLAdLoader.FLAdLoaderBuilder(this);
            builder.setWidth(w);
            builder.setHeight(h);
            builder.setSid(StringResolver.decode(""));
            builder.setScene(StringResolver.decode(""));
            adLoader = builder.build();
            adLoader.setListener(new SplashAdListener(this));
            adLoader.loadAndShow(this, binding.adContainer, false);
        }
    }

    public final void runRiskCheck() {
        AdConfigManager.AdRule cnlRule = AdConfigManager.getConfig(((AdPlacements.AdPlacementTable) null).CHAONENG_CONFIG);
        if (awaitingResult || riskChecked || cnlRule.riskBlockList.contains(DeviceInfo.getInstance().getChannel())) {
            return;
        }
        riskChecked = true;
        RedPacketWidgetHelper.instance.check(this);
        binding.getRoot().post(this::schedulePendingAdCheck);
    }

    public final void openEmptyPageOrRiskCheck(boolean sendSmsRule) {
        if (sendSmsRule && !awaitingResult && !riskChecked) {
            awaitingResult = true;
            Intent em = buildEmptyPageIntent();
            startActivityLauncher.launch(em);
        } else {
            runRiskCheck();
        }
    }

    /**
     * Goto Main page
     */
    public void goMain() {
        navigateToMain();
    }

    public void preloadAds() {
        if (!SuperPowerApplication.getInstance().adEnabled) {
            return;
        }
        if (!FunAdSdk.getAdFactory().isAdReady(StringResolver.decode(""))) {
            FLAdLoader.FLAdLoaderBuilder builder = new FLAdLoader.FLAdLoaderBuilder(this);
            builder.setExpressWidth(ResUtilKt.getDimension(R.dimen.gn2));
            builder.setSid(StringResolver.decode(""));
            builder.setAdCount(3);
            builder.setScene(StringResolver.decode(""));
            FLAdLoader adLoader = builder.build();
            adLoader.setListener(new AdListener() {
                @Override
                public void onAdLoadFailed(ResultStatus resultStatus) {
                    super.onAdLoadFailed(resultStatus);
                }

                @Override
                public void onAdLoaded(boolean success) {
                    super.onAdLoaded(success);
                }
            });
            adLoader.preload(this);
        }

        if (!FunAdSdk.getAdFactory().isAdReady(StringResolver.decode(""))) {
            FLAdLoader.create(SuperPowerApplication.getInstance(),
                    StringResolver.decode(""),
                    StringResolver.decode(""))
                    .load(this, null);
        }

        if (!FunAdSdk.getAdFactory().isAdReady(StringResolver.decode(""))) {
            FLAdLoader.create(SuperPowerApplication.getInstance(),
                    StringResolver.decode(""),
                    StringResolver.decode(""))
                    .loadAndCache(this, new AdListener() {
                        @Override
                        public void onAdLoadFailed(ResultStatus resultStatus) {
                            super.onAdLoadFailed(resultStatus);
                        }

                        @Override
                        public void onAdLoaded(boolean success) {
                            super.onAdLoaded(success);
                        }
                    });
        }

        if (!FunAdSdk.getAdFactory().isAdReady(StringResolver.decode(""))) {
            FLAdLoader.create(SuperPowerApplication.getInstance(),
                    StringResolver.decode(""),
                    StringResolver.decode(""))
                    .load(this, new AdListener() {
                        @Override
                        public void onAdLoadFailed(ResultStatus resultStatus) {
                            super.onAdLoadFailed(resultStatus);
                        }

                        @Override
                        public void onAdLoaded(boolean success) {
                            super.onAdLoaded(success);
                        }
                    });
        }
    }

    public void navigateToMain() {
        if (!skipMain && !navigating.getAndSet(true)) {

            if (!SuperPowerApplication.isOrganMode()) {
                SuperPowerApplication.getInstance().initServices();
                Intent[] tasks = buildMainIntents(false);
                startActivities(tasks);
            } else {
                Intent intent = new Intent(this, OrganMainActivity.class);
                startActivity(intent);
            }
        }

        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    public final void trackLaunchSource() {
        AppTracker.getInstance().onLaunch();
        String source = getIntent().getStringExtra(StringResolver.decode(""));
        if (TextUtils.isEmpty(source)) {
            source = getIntent().getStringExtra(StringResolver.decode(""));
        }
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(StringResolver.decode(""))) {
            String expected = StringResolver.decode("");
            if (expected.equals(intent.getStringExtra(StringResolver.decode("")))) {
                source = StringResolver.decode("");
            }
        }
        if (intent != null && intent.hasExtra(StringResolver.decode(""))) {
            source = StringResolver.decode("");
            AppTracker.getInstance().onSourceOverride();
        }

        Analytics.instance.reportLaunchSource(source);
    }

    public final void prepareAds() {
        if (SuperPowerApplication.isOrganMode()) {
            return;
        }
        adPreparing = true;
        loadSplashAd();
        preloadAds();
    }

    public final void showPermissionGuide() {
        Analytics.instance.trackPermissionGuide(StringResolver.decode(""));
        AppPrefs.setPermissionRequestTime(System.currentTimeMillis());
        binding.permissionTitle.setText(R.string.jk);
        binding.permissionGuide.setVisibility(View.VISIBLE);
        PermissionUtils.requestPermissions(this, requiredPermissions,
                () -> {
                    binding.permissionGuide.setVisibility(View.GONE);
                    AppPrefs.setPermissionGrantCount(AppPrefs.getPermissionGrantCount() + 1);
                    startSplash();
                    return null;
                }, () -> {
                    binding.permissionGuide.setVisibility(View.GONE);
                    startSplash();
                    return null;
                });

    }

    public final boolean isEmptyPageEnabled() {
        AdConfigManager.AdRule cnlRule = AdConfigManager.getConfig(((AdPlacements.AdPlacementTable) null).CHAONENG_CONFIG);
        boolean networkOk = NetworkChecker.isConnected();
        return networkOk && !cnlRule.emptyPageBlockList.contains(DeviceInfo.getInstance().getChannel());
    }

    public final void showPrivacyDialog() {
        if (null == privacyDialog) {
            privacyDialog = new ConcealDialog();
            checkDialog = CheckDialog.newInstance();
            privacyDialog.setPositiveListener((dialog, which) -> {
                SuperPowerApplication.getInstance().initAfterAgreement();
                AppPrefs.setPrivacyAgreeTime(System.currentTimeMillis());
                if (shouldRequestPermissions()) {
                    showPermissionGuide();
                } else {
                    startSplash();
                }
            });
            privacyDialog.setNegativeListener((dialog, which) -> {
                dialog.dismiss();
                checkDialog.show(getSupportFragmentManager(), System.currentTimeMillis() + "");
            });
            checkDialog.setOnAgreeListener((dialog) -> {
                SuperPowerApplication.getInstance().initAfterAgreement();
                AppPrefs.setPrivacyAgreeTime(System.currentTimeMillis());
                if (shouldRequestPermissions()) {
                    showPermissionGuide();
                } else {
                    startSplash();
                }
                return null;
            });
            checkDialog.setOnRefuseListener((dialog) -> {
                finish();
                return null;
            });
        }
        privacyDialog.show(getSupportFragmentManager(), System.currentTimeMillis() + "");
    }

    public final void checkPrivacyAndStart() {
        if (!AppState.getInstance().isPrivacyAccepted()) {
            showPrivacyDialog();
        } else {
            if (!SuperPowerApplication.isOrganMode()) {
                SuperPowerApplication.getInstance().initServices();
            }

            if (shouldRequestPermissions()) {
                showPermissionGuide();
            } else {
                startSplash();
            }
        }
    }

    public final void showSplashAd() {
        adShown = true;
        handler.sendEmptyMessageDelayed(10002, 3000);
        showCount++;
        adLoader.show(this, binding.adContainer);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.b, R.anim.x);
    }


    public final void startSplash() {
        trackLaunchSource();

        if (DeviceInfo.isSpecialRom() && Build.VERSION.SDK_INT < 34) {
            ToastUtil.prepare();
        }

        if (SuperPowerApplication.isOrganMode()) {
            countdownMillis = 20 * 1000L;
            countDownTimer = new SplashCountDownTimer(countdownMillis, 50, this);
            countDownTimer.start();
        } else {
            splashConfig = AdConfigManager.getConfig(((AdPlacements.AdPlacementTable) null).SPLASH_RISK);
            countdownMillis = splashConfig.splashTimeoutSeconds * 1000L;
            countDownTimer = new SplashCountDownTimer(countdownMillis, 50l, this);
            countDownTimer.start();

            Intent intent = getIntent();
            if (intent.hasExtra(NOTIFY_ID_KEY)) {
                int notifyId = intent.getIntExtra(NOTIFY_ID_KEY, -1);
                if (notifyId != -1) {
                    ((NotificationManager) getSystemService(StringResolver.decode(""))).cancel(notifyId);
                }
            }
            String trackExtra = intent.getStringExtra(TRACK_EXTRA_KEY);
            if (!TextUtils.isEmpty(trackExtra)) {
                EventTracker.reportExtra(trackExtra);
            }

            openEmptyPageOrRiskCheck(isEmptyPageEnabled());

            if (SuperPowerApplication.getInstance().adEnabled) {
                prepareAds();
            }
        }

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressTip.setVisibility(View.VISIBLE);
    }

    /**
     * Disable back key
     */
    @Override
    public void onBackPressed() {
    }

    // ==================== Handler ====================

    /**
     * Handler for advertisement show message
     */
    public static class SplashHandler extends Handler {
        public final WeakReference<SplashActivity> activityRef;

        public SplashHandler(SplashActivity splashActivity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<SplashActivity>(splashActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10001:
                    SplashActivity activity = activityRef.get();
                    if (activity != null) {
                        activity.goMain();
                    }
                    break;
                case 10002:
                    SplashActivity activity1 = activityRef.get();
                    if (activity1 != null) {
                        if (FunAdSdk.getAdFactory().isAdReady(StringResolver.decode("")) && activity1.showCount < 2) {
                            activity1.showSplashAd();
                        } else {
                            activity1.goMain();
                        }
                    }
                    break;

            }
        }

    }


    public static class SplashCountDownTimer extends CountDownTimer {

        public final WeakReference<SplashActivity> activityRef;

        public SplashCountDownTimer(long millisInFuture, long countDownInterval, SplashActivity splashActivity) {
            super(millisInFuture, countDownInterval);
            activityRef = new WeakReference<>(splashActivity);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SplashActivity fActivity = activityRef.get();
            if (fActivity == null || fActivity.binding == null) {
                return;
            }
            int progress = (int) ((1 - millisUntilFinished * 1.0f / countdownMillis) * 100 + 1);
            fActivity.binding.progressBar.setProgress(progress);

            boolean showedLading = SuperPowerApplication.isOrganMode();
            boolean adReady = SuperPowerApplication.getInstance().adEnabled;
            if (!showedLading) {
                boolean showEmptyPage = fActivity.isEmptyPageEnabled();
                if (showEmptyPage) {
                    Analytics.instance.trackEmptyPage(adReady, showedLading, countdownMillis - millisUntilFinished);
                    fActivity.binding.getRoot().post(() -> {
                        fActivity.openEmptyPageOrRiskCheck(showEmptyPage);
                    });
                }
            }
            if (!fActivity.adPreparing && adReady && !showedLading) {
                fActivity.binding.getRoot().post(() -> {
                    fActivity.prepareAds();
                });
            }
        }

        @Override
        public void onFinish() {

            SplashActivity activity = activityRef.get();
            if (activity != null) {
                activity.timerFinished = true;
                if (activity.adLoader != null) {
                    //ad is loading or shown
                    if (!activity.awaitingResult) {
                        if (FunAdSdk.getAdFactory().isAdReady(StringResolver.decode(""))) {
                            activity.showSplashAd();
                        } else {
                            activity.handler.sendEmptyMessage(10001);
                        }
                    }
                } else {
                    activity.handler.sendEmptyMessage(10001);
                }

            }


        }
    }


    /**
     * Listener for the splash ad
     */
    public static class SplashAdListener extends AdListener {
        public final WeakReference<SplashActivity> activityRef;
        public boolean adShownFlag = false;

        public SplashAdListener(SplashActivity activity) {
            activityRef = new WeakReference<SplashActivity>(activity);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            SplashActivity activity = activityRef.get();
            AdConfigManager.AdRule adrule = AdConfigManager.getConfig(((AdPlacements.AdPlacementTable) null).CHAONENG_CONFIG);
            if (!adrule.clickJumpEnabled) {
                Analytics.instance.trackClick(StringResolver.decode(""), StringResolver.decode(""));
                return;
            }

            if (AppPrefs.getClickJumpCount() >= adrule.maxClickJumps) {
                ToastUtil.show(StringResolver.decode(""));
                return;
            }

            long delta = System.currentTimeMillis() - AppPrefs.getLastClickJumpTime();
            if (delta < adrule.clickJumpIntervalSeconds * 1000L) {
                ToastUtil.show(StringResolver.decode(""));
                return;
            }
            if (activity != null) {
                AppPrefs.setClickJumpCount(AppPrefs.getClickJumpCount() + 1);
                AppPrefs.setLastClickJumpTime(System.currentTimeMillis());

                adShownFlag = true;
                if (FLAdLoader.useEmptyAdPage()) {
                    Analytics.instance.trackClick(StringResolver.decode(""), StringResolver.decode(""));
                    Intent i = new Intent(activityRef.get(), EmptyAdActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activityRef.get().startActivity(i);
                    activityRef.get().finish();
                    activityRef.get().overridePendingTransition(0, 0);
                } else {
                    Analytics.instance.trackClick(StringResolver.decode(""), StringResolver.decode(""));
                    Intent[] tasks = activity.buildMainIntents(true);
                    activityRef.get().startActivities(tasks);
                    activityRef.get().finish();
                }

            }

        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            if (adShownFlag) {
                //跳转
                return;
            }
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                activity.handler.sendEmptyMessage(10001);
            }
        }


        @Override
        public void onAdShown() {
            super.onAdShown();
            SplashActivity activity = activityRef.get();
            if (activity != null && activity != null) {
                activity.handler.removeMessages(10002);

                if (activity.countDownTimer != null) {
                    activity.countDownTimer.cancel();
                    activity.timerFinished = true;
                    activity.countDownTimer = null;
                }
            }
        }

        @Override
        public void onAdShowFailed(ResultStatus resultStatus) {
            super.onAdShowFailed(resultStatus);
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                activity.handler.removeMessages(10002);
                activity.handler.sendEmptyMessage(10001);

                if (activity.countDownTimer != null) {
                    activity.countDownTimer.cancel();
                    activity.timerFinished = true;
                    activity.countDownTimer = null;
                }
            }

        }


        @Override
        public void onAdLoaded(boolean success) {
            super.onAdLoaded(success);
            SplashActivity activity = activityRef.get();
            if (activity != null && activity.binding != null) {
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.progressTip.setVisibility(View.GONE);
            }

            if (SuperPowerApplication.splashAdPending) {
                SuperPowerApplication.splashAdPending = false;
            }

            if (activity != null) {
                if (activity.countDownTimer != null) {
                    activity.countDownTimer.cancel();
                    activity.timerFinished = true;
                    activity.countDownTimer = null;
                }

                Logger.log(TAG, StringResolver.decode("") + activity.isResumed + StringResolver.decode(""));
                if (activity.isResumed && !activity.adShown) {
                    activity.binding.getRoot()
                            .post(activity::showSplashAd);
                } else if (!activity.isResumed && !activity.awaitingResult) {
                    activity.schedulePendingAdCheck();
                }
            }
        }

        @Override
        public void onAdLoadFailed(ResultStatus resultStatus) {
            super.onAdLoadFailed(resultStatus);

            if (SuperPowerApplication.splashAdPending) {
                SuperPowerApplication.splashAdPending = false;
            }

            SplashActivity splashActivity = activityRef.get();
            if (splashActivity != null) {
                if (splashActivity.countDownTimer != null) {
                    splashActivity.countDownTimer.cancel();
                    splashActivity.timerFinished = true;
                    splashActivity.countDownTimer = null;
                }
                if (!splashActivity.awaitingResult) {
                    splashActivity.handler.sendEmptyMessage(10001);
                }

            }
        }


    }
}
