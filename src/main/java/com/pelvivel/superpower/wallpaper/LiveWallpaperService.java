package com.pelvivel.superpower.wallpaper;

import android.animation.ValueAnimator;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.pelvivel.superpower.app.SuperPowerApplication;
import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity;
import com.ixvomex.same.walk.AdConfigManager;
import com.ixvomex.same.walk.AdPlacements;
import com.ixvomex.same.walk.AppPrefs;
import com.ixvomex.same.walk.AppState;
import com.ixvomex.same.walk.Analytics;
import com.ixvomex.same.walk.DateUtils;
import com.ixvomex.same.walk.DeviceUtils;
import com.ixvomex.same.walk.DrawableUtils;
import com.ixvomex.same.walk.NetworkUtils;
import com.ixvomex.same.walk.R;
import com.ixvomex.same.walk.ResUtilKt;
import com.ixvomex.same.walk.StringDecoder;
import com.ixvomex.same.walk.ToastHelper;
import com.ixvomex.same.walk.ToastKt;
import com.ixvomex.same.walk.ViewBitmapUtils;
import com.ixvomex.same.walk.WallpaperState;
import com.ixvomex.same.walk.WallpaperStore;
import com.ixvomex.same.walk.WallpaperSwitch;

import java.util.HashSet;
import java.util.Random;

import kotlin.Lazy;
import kotlin.LazyKt;

public class LiveWallpaperService extends WallpaperService {
    public static boolean sCountdownActive = false;
    public static final HashSet<WallpaperState.StateListener> sListeners;
    public static final int sTouchTolerance;
    public Bitmap wallpaperBitmap = null;
    public static final String EXTRA_SOURCE = StringDecoder.decode("");
    public WallpaperEngine engine;
    public boolean isEnabled = WallpaperStore.getInstance().isWallpaperEnabled(SuperPowerApplication.getInstance());
    public WallpaperReceiver receiver;

    public class WallpaperReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The first action only counts when the network check fails; the second always counts
            boolean matched = StringDecoder.decode("").equals(action)
                    ? !NetworkUtils.isNetworkConnected(context)
                    : StringDecoder.decode("").equals(action);
            if (matched) {
                long i = AppState.getInstance().getLastCheckTime();
                if (System.currentTimeMillis() - i > 30 * 60 * 1000) {
                    long timeout = AppState.getInstance().getCountdownEnd();
                    timeout += DeviceUtils.getRandomDelay();
                    AppState.getInstance().setCountdownEnd(timeout);
                    AppState.getInstance().setLastCheckTime(System.currentTimeMillis());
                    SuperPowerApplication.lastTimestamp = timeout;
                }
                if (!sCountdownActive) {
                    sCountdownActive = true;
                    if (engine != null) {
                        engine.tickCountdown();
                    }
                }
            }
        }
    }

    public final Bitmap loadDrawableBitmap(@DrawableRes int i, int i2) {
        return DrawableUtils.drawableToBitmap(SuperPowerApplication.getInstance().getResources().getDrawable(i));
    }

    public final Bitmap getBitmap2() {
        return wallpaperBitmap;
    }

    public void registerActionReceiver(Context context) {
        receiver = new WallpaperReceiver();
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(StringDecoder.decode(""));
        ifilter.addAction(StringDecoder.decode(""));
        ifilter.addAction(StringDecoder.decode(""));
        context.registerReceiver(receiver, ifilter);
    }

    public final void notifyStateChanged() {
        boolean isWallpaperEnabled = WallpaperState.isWallpaperActive();
        if (isEnabled != isWallpaperEnabled) {
            HashSet<WallpaperState.StateListener> arrayList = sListeners;
            synchronized (arrayList) {
                for (WallpaperState.StateListener onStateChanged : sListeners) {
                    onStateChanged.onStateChanged(isWallpaperEnabled);
                }
            }
            isEnabled = isWallpaperEnabled;
        }
    }

    public final void setBitmap(Bitmap bitmap) {
        wallpaperBitmap = bitmap;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        wallpaperBitmap = WallpaperStore.getInstance().getDefaultBitmap();
        registerActionReceiver(this);
    }

    @Override
    public Engine onCreateEngine() {
        engine = new WallpaperEngine(this);
        return engine;
    }


    public class WallpaperEngine extends Engine {
        public Rect closeRect;
        public Rect handleRect;
        public Rect leftRect;
        public Rect rightRect;
        public Rect rewardRect;
        public final Handler handler = new Handler();
        public long startTime = -1;
        public long countdownEnd = -1;
        public long minutes = -1;
        public final Runnable tickTask = () -> tickCountdown();
        public final Lazy<Bitmap> cardBitmapLoader = LazyKt.lazy(() ->
                LiveWallpaperService.this.loadDrawableBitmap(R.drawable.qb, 52));
        public Bitmap cardBitmap;
        public PreviewSurfaceView view;

        @NonNull
        public final Context context;

        public boolean visible;

        public WallpaperEngine(@NonNull Context context) {
            this.leftRect = new Rect(100, (ToastHelper.getScreenHeight(SuperPowerApplication.getInstance()) / 3 * 2) - 139, 378, (ToastHelper.getScreenHeight(SuperPowerApplication.getInstance()) / 3 * 2) + 139);
            this.rightRect = new Rect(ToastHelper.getScreenWidth(SuperPowerApplication.getInstance()) - 378, (ToastHelper.getScreenHeight(SuperPowerApplication.getInstance()) / 3 * 2) - 139, ToastHelper.getScreenWidth(SuperPowerApplication.getInstance()) - 100, (ToastHelper.getScreenHeight(SuperPowerApplication.getInstance()) / 3 * 2) + 139);
            this.lastVisibilityTime = 0;
            this.surfaceGone = false;
            this.touchStartY = 0.0f;
            this.dragging = false;
            this.moved = false;
            this.context = context;
        }

        public long lastVisibilityTime;
        public boolean surfaceGone;
        public float touchStartY;
        public boolean dragging;
        public boolean moved;

        public boolean isSurfaceGone() {
            return this.surfaceGone;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            attachPreview();
            int screenWidth = ToastHelper.getScreenWidth(getBaseContext());
            int screenHeight = ToastHelper.getScreenHeight(getBaseContext());
            layoutHandleRect(screenWidth, screenHeight);
            cardBitmap = createCardBitmap();
            layoutPopupRects(screenWidth, screenHeight);
            if (!isPreview()) {
                WallpaperStore.getInstance().onServiceAttached(LiveWallpaperService.this);
            }
            refreshWallpaper(LiveWallpaperService.this);
        }

        public final void attachPreview() {
            PreviewSurfaceView old = this.view;
            if (old != null) {
                old.onDetachedFromWindow();
                this.view = null;
            }
            this.view = new PreviewSurfaceView(this, context);
        }

        public final void layoutPopupRects(int screenWidth, int screenHeight) {
            int height = cardBitmap.getHeight();
            this.closeRect = new Rect();
            closeRect.left = 0;
            closeRect.top = (screenHeight - height) - ResUtilKt.dpToPxFloat(100.0f);
            closeRect.right = cardBitmap.getWidth();
            closeRect.bottom = closeRect.top + height;
            this.rewardRect = new Rect();
            rewardRect.left = closeRect.right - ResUtilKt.dpToPxFloat(30.0f);
            rewardRect.top = closeRect.top;
            rewardRect.right = closeRect.right;
            rewardRect.bottom = closeRect.top + ResUtilKt.dpToPxFloat(30.0f);
        }

        public final void layoutHandleRect(int screenWidth, int screenHeight) {
            this.handleRect = new Rect();
            this.handleRect.left = screenWidth - ResUtilKt.dpToPxFloat(52.0f);
            this.handleRect.top = screenHeight - ResUtilKt.dpToPxFloat(330.0f);
            this.handleRect.right = this.handleRect.left + ResUtilKt.dpToPxFloat(52.0f);
            this.handleRect.bottom = this.handleRect.top + ResUtilKt.dpToPxFloat(52.0f);
        }

        public void drawFrame(Canvas canvas) {
            Paint paint = new Paint(1);
            paint.reset();
            LiveWallpaperService.setServiceBitmap(LiveWallpaperService.this, WallpaperStore.getInstance().getCurrentBitmap());
            // Fall back to the system wallpaper when no bitmap is stored
            if (LiveWallpaperService.getServiceBitmap(LiveWallpaperService.this) == null && ContextCompat.checkSelfPermission(LiveWallpaperService.this.getBaseContext(), StringDecoder.decode("")) == 0) {
                LiveWallpaperService.setServiceBitmap(LiveWallpaperService.this, ((BitmapDrawable) WallpaperManager.getInstance(getApplicationContext()).getDrawable()).getBitmap());
            }
            if (LiveWallpaperService.getServiceBitmap(LiveWallpaperService.this) != null) {
                canvas.drawBitmap(LiveWallpaperService.getServiceBitmap(LiveWallpaperService.this), 0.0f, 0.0f, (Paint) null);
            }
            if (WallpaperSwitch.isSwitchOn()) {
                this.cardBitmap = createCardBitmap();
                if (cardBitmap.getWidth() > ToastHelper.getScreenWidth(context)) {
                    float screenWidth2 = ((float) ToastHelper.getScreenWidth(context)) / ((float) cardBitmap.getWidth());
                    Matrix matrix = new Matrix();
                    matrix.postScale(screenWidth2, screenWidth2);
                    this.cardBitmap = Bitmap.createBitmap(this.cardBitmap, 0, 0, cardBitmap.getWidth(), this.cardBitmap.getHeight(), matrix, false);
                }
                layoutPopupRects(ToastHelper.getScreenWidth(context), ToastHelper.getScreenHeight(context));
                canvas.drawBitmap(this.cardBitmap, (float) this.closeRect.left, (float) this.closeRect.top, (Paint) null);
            }
            if (this.handleRect == null) {
                layoutHandleRect(ToastHelper.getScreenWidth(context), ToastHelper.getScreenHeight(context));
            }
            canvas.drawBitmap(this.cardBitmapLoader.getValue(), (float) this.handleRect.left, (float) this.handleRect.top, paint);
        }

        public final Bitmap createCardBitmap() {
            View inflate = LayoutInflater.from(SuperPowerApplication.getInstance()).inflate(R.layout.xs, null);
            TextView textView = (TextView) inflate.findViewById(R.id.bzi);
            TextView textView2 = (TextView) inflate.findViewById(R.id.bhq);
            TextView textView3 = (TextView) inflate.findViewById(R.id.b73);
            TextView textView4 = (TextView) inflate.findViewById(R.id.bcq);
            long j = this.countdownEnd - (SystemClock.elapsedRealtime() - this.startTime);
            if (j <= 0) {
                this.minutes = -1;
                this.countdownEnd = -1;
                this.startTime = -1;
                sCountdownActive = false;
                textView3.setText(String.format(StringDecoder.decode(""), Long.valueOf(this.minutes)));
                textView4.setVisibility(View.GONE);
            } else {
                textView3.setText(String.format(StringDecoder.decode(""), Long.valueOf(this.minutes)));
                textView4.setVisibility(View.VISIBLE);
                textView4.setText(DateUtils.formatDateDefault(j));
            }
            if (SuperPowerApplication.lastTimestamp == 0) {
                SuperPowerApplication.lastTimestamp = AppState.getInstance().getCountdownEnd();
            }
            textView2.setText(String.format(ToastKt.getString2(R.string.zc), DeviceUtils.formatKilobytes(SuperPowerApplication.lastTimestamp)));
            textView.setText(String.valueOf(SuperPowerApplication.lastTimestamp));
            return ViewBitmapUtils.viewToBitmap(inflate);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            this.surfaceGone = true;
        }

        public final boolean isTouchInside(MotionEvent motionEvent, Rect rect) {
            return motionEvent.getY() >= ((float) (rect.top - sTouchTolerance)) && motionEvent.getY() <= ((float) (rect.bottom + sTouchTolerance)) && motionEvent.getX() >= ((float) (rect.left - sTouchTolerance)) && motionEvent.getX() <= ((float) (rect.right + sTouchTolerance));
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            this.handler.removeCallbacks(this.tickTask);
            refreshWallpaper(LiveWallpaperService.this);
        }

        @Override
        public void onTouchEvent(MotionEvent motionEvent) {
            super.onTouchEvent(motionEvent);
            if (!isPreview()) {
                int action = motionEvent.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    this.touchStartY = motionEvent.getY();
                    this.dragging = isTouchInside(motionEvent, this.handleRect);
                    tickCountdown();
                }
                if (action == MotionEvent.ACTION_MOVE && this.dragging) {
                    float diff = motionEvent.getY() - this.touchStartY;
                    int height = this.handleRect.height();
                    int y = (int) motionEvent.getY();
                    this.moved = true;
                    if (Math.abs(diff) < ((float) ResUtilKt.dpToPxFloat(5.0f))) {
                        this.moved = false;
                        return;
                    }
                    // Keep the handle between a third of the screen and 100dp above the bottom
                    if (y < (ToastHelper.getScreenHeight(getBaseContext()) / 3)) {
                        y = ToastHelper.getScreenHeight(getBaseContext()) / 3;
                    }
                    if (y > (ToastHelper.getScreenHeight(getBaseContext()) - ResUtilKt.dpToPxFloat(100.0f))) {
                        y = ToastHelper.getScreenHeight(getBaseContext()) - ResUtilKt.dpToPxFloat(100.0f);
                    }
                    this.handleRect.top = y;
                    this.handleRect.bottom = y + height;
                    SurfaceHolder holder = getSurfaceHolder();
                    if (holder != null) {
                        Canvas lockCanvas = holder.lockCanvas();
                        if (lockCanvas != null) {
                            drawFrame(lockCanvas);
                            try {
                                holder.unlockCanvasAndPost(lockCanvas);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                if (action == MotionEvent.ACTION_UP) {
                    if (isTouchInside(motionEvent, this.handleRect) && !this.moved) {
                        Analytics.tracker.logTap(StringDecoder.decode(""), StringDecoder.decode(""), motionEvent.getX(), motionEvent.getY(), null);
                        try {
                            LiveWallpaperService.this.getApplication().startActivity(createActivityIntent(StringDecoder.decode("")));
                        } catch (Exception e2) {
                        }
                    } else if (isTouchInside(motionEvent, this.rewardRect)) {
                        int tapCount = AppPrefs.getTapCount();
                        if (tapCount < 1) {
                            Analytics.tracker.logTap(StringDecoder.decode(""), StringDecoder.decode(""), motionEvent.getX(), motionEvent.getY(), null);
                            try {
                                LiveWallpaperService.this.getApplication().startActivity(createActivityIntent(StringDecoder.decode("")));
                            } catch (Exception e3) {
                            }
                            AppPrefs.setTapCount(tapCount + 1);
                        } else {
                            WallpaperSwitch.setSwitchOn(false);
                            Analytics.tracker.logTap(StringDecoder.decode(""), StringDecoder.decode(""), motionEvent.getX(), motionEvent.getY(), null);
                            SurfaceHolder holder2 = getSurfaceHolder();
                            if (holder2 != null) {
                                Canvas lockCanvas2 = holder2.lockCanvas();
                                if (lockCanvas2 != null) {
                                    drawFrame(lockCanvas2);
                                    try {
                                        holder2.unlockCanvasAndPost(lockCanvas2);
                                    } catch (Exception e4) {
                                    }
                                }
                            }
                        }
                    } else if (isTouchInside(motionEvent, this.closeRect)) {
                        this.startTime = -1;
                        this.countdownEnd = -1;
                        this.minutes = -1;
                        sCountdownActive = false;
                        Analytics.tracker.logTap(StringDecoder.decode(""), StringDecoder.decode(""), motionEvent.getX(), motionEvent.getY(), null);
                        LiveWallpaperService.this.getApplication().startActivity(createActivityIntent(StringDecoder.decode("")));
                        SurfaceHolder holder3 = getSurfaceHolder();
                        if (holder3 != null) {
                            Canvas lockCanvas3 = holder3.lockCanvas();
                            if (lockCanvas3 != null) {
                                drawFrame(lockCanvas3);
                                try {
                                    holder3.unlockCanvasAndPost(lockCanvas3);
                                } catch (Exception e5) {
                                }
                            }
                        }
                    } else if (isTouchInside(motionEvent, this.leftRect)) {
                        // Launch only after the configured interval and while under the configured count
                        AdConfigManager.AdRule config = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.CHAONENG_CONFIG);
                        if (System.currentTimeMillis() - AppPrefs.getLastPopupTime() > config.intervalMinutes * 60 * 1000L) {
                            int popupCount = AppPrefs.getPopupCount();
                            if (popupCount < config.maxCount) {
                                Analytics.tracker.logTap(StringDecoder.decode(""), StringDecoder.decode(""), motionEvent.getX(), motionEvent.getY(), null);
                                LiveWallpaperService.this.getApplication().startActivity(createActivityIntent(StringDecoder.decode("")));
                                AppPrefs.setLastPopupTime(System.currentTimeMillis());
                                AppPrefs.setPopupCount(popupCount + 1);
                            } else {
                                Analytics.tracker.logTap(StringDecoder.decode(""), StringDecoder.decode(""), motionEvent.getX(), motionEvent.getY(), StringDecoder.decode(""));
                            }
                        } else {
                            Analytics.tracker.logTap(StringDecoder.decode(""), StringDecoder.decode(""), motionEvent.getX(), motionEvent.getY(), StringDecoder.decode(""));
                        }
                    } else if (isTouchInside(motionEvent, this.rightRect)) {
                        AdConfigManager.AdRule config2 = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.CHAONENG_CONFIG);
                        if (System.currentTimeMillis() - AppPrefs.getLastPopupTime() > config2.intervalMinutes * 60 * 1000L) {
                            int popupCount2 = AppPrefs.getPopupCount();
                            if (popupCount2 < config2.maxCount) {
                                Analytics.tracker.logTap(StringDecoder.decode(""), StringDecoder.decode(""), motionEvent.getX(), motionEvent.getY(), null);
                                LiveWallpaperService.this.getApplication().startActivity(createActivityIntent(StringDecoder.decode("")));
                                AppPrefs.setLastPopupTime(System.currentTimeMillis());
                                AppPrefs.setPopupCount(popupCount2 + 1);
                            } else {
                                Analytics.tracker.logTap(StringDecoder.decode(""), StringDecoder.decode(""), motionEvent.getX(), motionEvent.getY(), StringDecoder.decode(""));
                            }
                        } else {
                            Analytics.tracker.logTap(StringDecoder.decode(""), StringDecoder.decode(""), motionEvent.getX(), motionEvent.getY(), StringDecoder.decode(""));
                        }
                    }
                    this.dragging = false;
                    this.moved = false;
                }
            }
        }

        @Override
        public void onVisibilityChanged(boolean z) {
            super.onVisibilityChanged(z);
            this.visible = z;
            if (z && SystemClock.elapsedRealtime() - this.lastVisibilityTime > 1000) {
                this.lastVisibilityTime = SystemClock.elapsedRealtime();
                this.handler.post(this.tickTask);
            }
        }

        public void tickCountdown() {
            updateCountdown();
        }

        public final void updateCountdown() {
            if (!sCountdownActive || !WallpaperSwitch.isSwitchOn() || !WallpaperState.isWallpaperActive()) {
                PreviewSurfaceView previewSurfaceView = this.view;
                if (previewSurfaceView != null && this.visible && !this.surfaceGone) {
                    previewSurfaceView.startDrawing();
                    return;
                }
            } else {
                // Start a new countdown of 5 to 14 minutes
                if (this.startTime == -1) {
                    this.startTime = SystemClock.elapsedRealtime();
                    this.minutes = (long) (new Random().nextInt(10) + 5);
                    this.countdownEnd = this.minutes * 60 * 1000;
                }
                PreviewSurfaceView previewSurfaceView2 = this.view;
                if (previewSurfaceView2 != null && this.visible && !this.surfaceGone) {
                    previewSurfaceView2.startDrawing();
                }
                this.handler.postDelayed(this.tickTask, 10);
            }
        }

        public class PreviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
            public final Lazy<LottieDrawable> sparkAnimation = LazyKt.lazy(() -> {
                Rect size = ((LottieComposition) LottieCompositionFactory.fromAssetSync(getContext(), StringDecoder.decode("")).getValue()).getBounds();
                int d = size.width();
                int localWidth = ToastHelper.getScreenWidth(SuperPowerApplication.getInstance());
                LottieDrawable drawable = new LottieDrawable();
                drawable.enableMergePathsForKitKatAndAbove(true);
                drawable.setBounds(0, 0, Math.round(size.width() * (localWidth / 5f / d)), Math.round(size.height() * (localWidth / 5f / d)));
                drawable.setBounds(0, 0, ToastHelper.getScreenWidth(getBaseContext()), ToastHelper.getScreenHeight(getBaseContext()));
                drawable.setComposition(((LottieComposition) LottieCompositionFactory.fromAssetSync(getContext(), StringDecoder.decode("")).getValue()));
                drawable.setRepeatCount(-1);
                return drawable;
            });
            public final Lazy<LottieDrawable> handAnimation = LazyKt.lazy(() -> {
                Rect size = ((LottieComposition) LottieCompositionFactory.fromAssetSync(getContext(), StringDecoder.decode("")).getValue()).getBounds();
                int d = size.width();
                int localWidth = ToastHelper.getScreenWidth(SuperPowerApplication.getInstance());
                LottieDrawable drawable = new LottieDrawable();
                drawable.enableMergePathsForKitKatAndAbove(true);
                drawable.setBounds(0, 0, Math.round(size.width() * ((localWidth * 1.0f) / d)), Math.round(size.height() * ((localWidth * 1.0f) / d)));
                drawable.setComposition(((LottieComposition) LottieCompositionFactory.fromAssetSync(getContext(), StringDecoder.decode("")).getValue()));
                drawable.setImagesAssetsFolder(StringDecoder.decode(""));
                drawable.setRepeatCount(-1);
                drawable.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        onAnimationTick(valueAnimator);
                    }
                });
                return drawable;
            });
            public SurfaceHolder holder;

            public PreviewSurfaceView(WallpaperEngine wallpaperEngine, Context context) {
                this(wallpaperEngine, context, (AttributeSet) null);
            }

            public PreviewSurfaceView(WallpaperEngine wallpaperEngine, Context context, AttributeSet attrs) {
                this(context, attrs, 0);
            }

            public PreviewSurfaceView(Context context, AttributeSet attrs, int defStyle) {
                super(context, attrs, defStyle);
            }

            public void startDrawing() {
                drawInitialFrame();
            }

            @Override
            public SurfaceHolder getHolder() {
                return WallpaperEngine.this.getSurfaceHolder();
            }

            public final void drawInitialFrame() {
                SurfaceHolder surfaceHolder = null;
                try {
                    try {
                        surfaceHolder = getHolder();
                        this.holder = surfaceHolder;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (surfaceHolder == null) {
                        return;
                    }
                    surfaceHolder.addCallback(this);
                    Canvas lockCanvas = this.holder.lockCanvas();
                    if (lockCanvas != null) {
                        try {
                            if (isPreview()) {
                                drawWallpaperFrame(lockCanvas);
                                drawSpark(lockCanvas);
                                drawHand(lockCanvas);
                            }
                            if (!isPreview()) {
                                drawFrame(lockCanvas);
                            }
                        } finally {
                            this.holder.unlockCanvasAndPost(lockCanvas);
                        }
                    }
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }

            public void onAnimationTick(ValueAnimator valueAnimator) {
                if (WallpaperEngine.this.isPreview() && WallpaperEngine.this.isVisible() && !WallpaperEngine.this.isSurfaceGone()) {
                    redrawFrame();
                }
            }

            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
            }

            @Override
            public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int i, int i2, int i3) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                LottieDrawable spark = sparkAnimation.getValue();
                if (spark != null) {
                    spark.removeAllUpdateListeners();
                    spark.cancelAnimation();
                }
                LottieDrawable hand = handAnimation.getValue();
                if (hand != null) {
                    hand.removeAllUpdateListeners();
                    hand.cancelAnimation();
                }
            }

            public final void drawWallpaperFrame(Canvas canvas) {
                LiveWallpaperService.setServiceBitmap(LiveWallpaperService.this, WallpaperStore.getInstance().getDefaultBitmap());
                canvas.drawBitmap(LiveWallpaperService.getServiceBitmap(LiveWallpaperService.this), 0, 0, (Paint) null);
            }

            public final void redrawFrame() {
                if (holder == null) return;
                try {
                    Canvas lockCanvas = holder.lockCanvas();
                    try {
                        LiveWallpaperService.setServiceBitmap(LiveWallpaperService.this, WallpaperStore.getInstance().getDefaultBitmap());
                        lockCanvas.drawBitmap(LiveWallpaperService.getServiceBitmap(LiveWallpaperService.this), 0, 0, (Paint) null);
                        LottieDrawable hand = this.handAnimation.getValue();
                        lockCanvas.save();
                        lockCanvas.translate(0, 200);
                        hand.draw(lockCanvas);
                        lockCanvas.restore();
                        LottieDrawable spark = this.sparkAnimation.getValue();
                        lockCanvas.save();
                        lockCanvas.translate(((float) ToastHelper.getScreenWidth(getBaseContext()) / 2.0f) + ResUtilKt.dpToPx(15), ToastHelper.getScreenHeight(getBaseContext()) - ((float) spark.getIntrinsicHeight() * (5.0f / 2.0f)));
                        spark.draw(lockCanvas);
                        lockCanvas.restore();
                    } finally {
                        holder.unlockCanvasAndPost(lockCanvas);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            public final void drawSpark(Canvas canvas) {
                LottieDrawable spark = this.sparkAnimation.getValue();
                spark.setCallback(this);
                canvas.save();
                canvas.translate(((float) ToastHelper.getScreenWidth(getBaseContext()) / 2.0f) + ResUtilKt.dpToPx(15), ToastHelper.getScreenHeight(getBaseContext()) - ((float) spark.getIntrinsicHeight() * (5.0f / 2.0f)));
                spark.draw(canvas);
                canvas.restore();
                spark.start();
            }

            public final void drawHand(Canvas canvas) {
                canvas.save();
                canvas.translate(0.0f, ResUtilKt.dpToPxFloat(200.0f));
                LottieDrawable hand = this.handAnimation.getValue();
                if (hand.isRunning()) {
                    hand.cancelAnimation();
                }
                hand.setCallback(this);
                hand.draw(canvas);
                canvas.restore();
                hand.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        sListeners = new HashSet<>();
        sTouchTolerance = ResUtilKt.dpToPxFloat(8.0f);
    }

    public static Bitmap getDrawableBitmapFrom(LiveWallpaperService wallpaperService, int i, int i2) {
        return wallpaperService.loadDrawableBitmap(i, i2);
    }

    public static void setServiceBitmap(LiveWallpaperService wallpaperService, Bitmap bitmap) {
        wallpaperService.setBitmap(bitmap);
    }

    public static Bitmap getServiceBitmap(LiveWallpaperService wallpaperService) {
        return wallpaperService.getBitmap2();
    }

    public static void refreshWallpaper(LiveWallpaperService wallpaperService) {
        wallpaperService.notifyStateChanged();
    }


    public static WallpaperEngine getEngine(LiveWallpaperService wallpaperService) {
        return wallpaperService.engine;
    }

    public static Intent buildLaunchIntent(String str) {
        Intent intent = new Intent(SuperPowerApplication.getInstance(), CNDCGJSplashActivity.class);
        intent.setFlags(1342177280);
        intent.setAction(StringDecoder.decode(""));
        intent.putExtra(EXTRA_SOURCE, str);
        return intent;
    }

    public static Intent createActivityIntent(String str) {
        return buildLaunchIntent(str);
    }
}
