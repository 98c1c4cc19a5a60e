// Stand-in for the FL ad SDK's loader (com.ad.FLAdLoader), which is not served by any registry. No network and no
// real ads: a load succeeds at once and leaves the ad ready under its unit id; a show uses up a ready ad and calls the
// listeners in the order a real ad would (shown, finished where it is a reward ad, closed); a native ad is bound into
// the screen's container through the app's NativeAdViewBinder. Only the members the app calls.
package com.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvomex.same.walk.AdListener;
import com.ixvomex.same.walk.NativeAdViewBinder;
import com.ixvomex.same.walk.ResultStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FLAdLoader {
    public static final int ERROR_NO_ACTIVITY = 1;
    public static final int ERROR_NOT_LOADED = 2;
    /** What a stand-in ad shows. */
    public static final String AD_TITLE = "Ad";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Loaded ads not yet shown, by unit id. */
    private static final Map<String, Integer> READY = new HashMap<>();

    private final String unitId;
    private final String scene;
    private final int count;
    private final List<AdListener> listeners = new ArrayList<>();

    private FLAdLoader(String unitId, String scene, int count) {
        this.unitId = unitId == null ? "" : unitId;
        this.scene = scene == null ? "" : scene;
        this.count = Math.max(count, 1);
    }

    public static FLAdLoader create(Context context, String unitId, String scene) {
        return new FLAdLoader(unitId, scene, 1);
    }

    /** Whether an ad of this unit is loaded and not yet shown. */
    public static synchronized boolean isAdReady(String unitId) {
        Integer ready = READY.get(unitId == null ? "" : unitId);
        return ready != null && ready > 0;
    }

    private static synchronized void addReady(String unitId, int count) {
        Integer ready = READY.get(unitId);
        READY.put(unitId, (ready == null ? 0 : ready) + count);
    }

    private static synchronized boolean takeReady(String unitId) {
        Integer ready = READY.get(unitId);
        if (ready == null || ready <= 0) {
            return false;
        }
        READY.put(unitId, ready - 1);
        return true;
    }

    /** Stand-in ads have no landing page, so a click on the splash ad lands on the app's empty ad page. */
    public static boolean useEmptyAdPage() {
        return true;
    }

    // Full-screen ads: shown in one call, loaded first unless one is ready.

    public static void showInterstitial(Activity activity, String unitId, AdListener listener) {
        play(activity, unitId, listener, false);
    }

    public static void loadInterstitial(Activity activity, String unitId, AdListener listener) {
        play(activity, unitId, listener, false);
    }

    public static void loadFullScreen(Activity activity, String unitId, AdListener listener) {
        play(activity, unitId, listener, false);
    }

    public static void loadAndShowAd(Activity activity, String unitId, AdListener listener) {
        play(activity, unitId, listener, false);
    }

    public static void requestAd(Activity activity, String unitId, AdListener listener) {
        play(activity, unitId, listener, false);
    }

    public static void loadAd(Activity activity, String unitId, AdListener listener) {
        play(activity, unitId, listener, false);
    }

    public static void showAd(Activity activity, String unitId, AdListener listener) {
        play(activity, unitId, listener, false);
    }

    public static void showRewardAd(Activity activity, String unitId, AdListener listener) {
        play(activity, unitId, listener, true);
    }

    private static void play(Activity activity, String unitId, AdListener listener, boolean reward) {
        FLAdLoader loader = new FLAdLoader(unitId, "", 1);
        if (listener != null) {
            loader.listeners.add(listener);
        }
        if (!loader.checkActivity(activity)) {
            return;
        }
        if (!isAdReady(loader.unitId)) {
            loader.load(activity);
        }
        loader.showFullScreen(reward);
    }

    // Listeners

    public void setListener(AdListener listener) {
        listeners.clear();
        addAdListener(listener);
    }

    public void setAdListener(AdListener listener) {
        setListener(listener);
    }

    public void addAdListener(AdListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    // Loading

    public void load(Activity activity) {
        if (!checkActivity(activity)) {
            return;
        }
        addReady(unitId, count);
        MAIN.post(() -> {
            for (AdListener listener : copy()) {
                listener.onAdLoadStart();
                listener.onAdLoaded(true);
            }
        });
    }

    public void load(Activity activity, AdListener listener) {
        addAdListener(listener);
        load(activity);
    }

    public void loadAndCache(Activity activity, AdListener listener) {
        load(activity, listener);
    }

    public void preload(Activity activity) {
        load(activity);
    }

    public void showAd(Activity activity) {
        load(activity);
    }

    // Splash ads: shown over the splash screen's container.

    public void loadAndShow(Activity activity, ViewGroup container, boolean showWhenLoaded) {
        load(activity);
        if (showWhenLoaded) {
            show(activity, container);
        }
    }

    public void show(Activity activity, ViewGroup container) {
        MAIN.post(() -> {
            if (!checkActivity(activity) || !checkReady()) {
                return;
            }
            TextView ad = new TextView(activity);
            ad.setText(AD_TITLE);
            ad.setGravity(Gravity.CENTER);
            ad.setOnClickListener(v -> clicked());
            container.removeAllViews();
            container.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            for (AdListener listener : copy()) {
                listener.onAdShown(true);
            }
            closeLater();
        });
    }

    // Native ads: bound into the screen's container; they stay until the screen goes.

    public void loadAndShow(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        load(activity);
        show(activity, container, binder);
    }

    public void show(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        MAIN.post(() -> {
            if (!checkActivity(activity) || !checkReady()) {
                return;
            }
            binder.bind(container, AD_TITLE, scene, this::clicked);
            for (AdListener listener : copy()) {
                listener.onAdShown(true);
            }
        });
    }

    public void showAd(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        show(activity, container, binder);
    }

    public void showReadyAd(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        show(activity, container, binder);
    }

    public void showNativeAd(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        show(activity, container, binder);
    }

    public void showLoadedNativeAd(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        show(activity, container, binder);
    }

    public void showNative(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        show(activity, container, binder);
    }

    public void showInto(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        show(activity, container, binder);
    }

    public void loadAndShowAd(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        loadAndShow(activity, container, binder);
    }

    public void loadAndShowNativeAd(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        loadAndShow(activity, container, binder);
    }

    public void loadAndShowNative(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        loadAndShow(activity, container, binder);
    }

    public void loadNative(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        loadAndShow(activity, container, binder);
    }

    public void loadNativeAd(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        loadAndShow(activity, container, binder);
    }

    public void loadInto(Activity activity, ViewGroup container, NativeAdViewBinder binder) {
        loadAndShow(activity, container, binder);
    }

    private void showFullScreen(boolean reward) {
        MAIN.post(() -> {
            if (!checkReady()) {
                return;
            }
            for (AdListener listener : copy()) {
                listener.onAdShown(true);
                if (reward) {
                    listener.onAdFinished();
                }
            }
            closeLater();
        });
    }

    private void closeLater() {
        MAIN.post(() -> {
            for (AdListener listener : copy()) {
                listener.onAdClosed();
            }
        });
    }

    private void clicked() {
        for (AdListener listener : copy()) {
            listener.onAdClicked();
        }
    }

    private boolean checkActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            return true;
        }
        ResultStatus status = new ResultStatus(ERROR_NO_ACTIVITY, "no activity to show the ad in");
        MAIN.post(() -> {
            for (AdListener listener : copy()) {
                listener.onAdError(status);
            }
        });
        return false;
    }

    private boolean checkReady() {
        if (takeReady(unitId)) {
            return true;
        }
        ResultStatus status = new ResultStatus(ERROR_NOT_LOADED, "no ad of this unit is loaded");
        for (AdListener listener : copy()) {
            listener.onAdShowFailed(status);
        }
        return false;
    }

    private List<AdListener> copy() {
        return new ArrayList<>(listeners);
    }

    /** The loader's settings; each setting has the several names the screens use for it. */
    public static class FLAdLoaderBuilder {
        private String unitId = "";
        private String scene = "";
        private int count = 1;

        public FLAdLoaderBuilder(Context context) {
        }

        public FLAdLoader build() {
            return new FLAdLoader(unitId, scene, count);
        }

        private FLAdLoaderBuilder unit(String id) {
            unitId = id;
            return this;
        }

        private FLAdLoaderBuilder scene(String name) {
            scene = name;
            return this;
        }

        /** A stand-in ad takes its container's size, so the size settings only need to be accepted. */
        private FLAdLoaderBuilder size() {
            return this;
        }

        public FLAdLoaderBuilder setAdKey(String id) { return unit(id); }
        public FLAdLoaderBuilder setAdId(String id) { return unit(id); }
        public FLAdLoaderBuilder setSid(String id) { return unit(id); }
        public FLAdLoaderBuilder setPosId(String id) { return unit(id); }
        public FLAdLoaderBuilder setSlotId(String id) { return unit(id); }
        public FLAdLoaderBuilder setAdPositionId(String id) { return unit(id); }
        public FLAdLoaderBuilder setAdUnitId(String id) { return unit(id); }

        public FLAdLoaderBuilder setPosition(String name) { return scene(name); }
        public FLAdLoaderBuilder setSource(String name) { return scene(name); }
        public FLAdLoaderBuilder setScene(String name) { return scene(name); }
        public FLAdLoaderBuilder setSceneId(String name) { return scene(name); }
        public FLAdLoaderBuilder setName(String name) { return scene(name); }
        public FLAdLoaderBuilder setTag(String name) { return scene(name); }
        public FLAdLoaderBuilder setPlacement(String name) { return scene(name); }
        public FLAdLoaderBuilder setAdSceneId(String name) { return scene(name); }
        public FLAdLoaderBuilder setPageId(String name) { return scene(name); }

        public FLAdLoaderBuilder setCount(int n) { count = n; return this; }
        public FLAdLoaderBuilder setAdCount(int n) { count = n; return this; }

        public FLAdLoaderBuilder setWidth(int px) { return size(); }
        public FLAdLoaderBuilder setAdWidth(int px) { return size(); }
        public FLAdLoaderBuilder setExpressWidth(int px) { return size(); }
        public FLAdLoaderBuilder setHeight(int px) { return size(); }

        /** The stand-in has one ad style, so the style settings only need to be accepted. */
        public FLAdLoaderBuilder setType(int type) { return this; }
        public FLAdLoaderBuilder setAdType(int type) { return this; }
        public FLAdLoaderBuilder setStyle(int style) { return this; }
    }

    public static class Builder extends FLAdLoaderBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
