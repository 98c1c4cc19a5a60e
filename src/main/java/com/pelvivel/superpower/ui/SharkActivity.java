/*
 * Runs a shake-for-reward screen. A shake comes either from an accelerometer reading above 17 on
 * any axis or from the shake button, and both paths call tryShake. tryShake debounces, enforces a
 * daily limit, vibrates, optionally plays a sound, and shows a tip dialog whose dismissal opens a
 * loading dialog. When that dialog completes, the counters are updated and refreshCounter redraws
 * the progress; once a round is full, it shows a clickable animation that starts a non-manual
 * loading dialog to reset the round. Counters are stored in AppState so they outlast the activity.
 * Sensor listening, the animation and the marquee are started and stopped with the lifecycle.
 */
package com.pelvivel.superpower.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.pelvivel.superpower.app.SuperPowerApplication;
import com.pelvivel.superpower.common.core.base.BaseActivity;
import com.pelvivel.superpower.common.core.base.annotation.BindEventBus;
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar;
import com.pelvivel.superpower.databinding.ActivitySharkBinding;
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog;
import com.pelvivel.superpower.ui.withdraw.CashWithdrawDialog;
import com.ixvomex.same.walk.AdConfigManager;
import com.ixvomex.same.walk.AdPlacements;
import com.ixvomex.same.walk.AppState;
import com.ixvomex.same.walk.BalanceStore;
import com.ixvomex.same.walk.DateChangeEvent;
import com.ixvomex.same.walk.EventTracker;
import com.ixvomex.same.walk.LoadingCallback;
import com.ixvomex.same.walk.LoadingHelper;
import com.ixvomex.same.walk.MarqueeData;
import com.ixvomex.same.walk.PermissionStore;
import com.ixvomex.same.walk.R;
import com.ixvomex.same.walk.RedPacketEvent;
import com.ixvomex.same.walk.RewardDialogHelper;
import com.ixvomex.same.walk.SharkGetAnimEvent;
import com.ixvomex.same.walk.SharkUseUpDialog;
import com.ixvomex.same.walk.StatusBarHelper;
import com.ixvomex.same.walk.StringDecoder;
import com.ixvomex.same.walk.TimeUtils;
import com.ixvomex.same.walk.ToastKt;
import com.ixvomex.same.walk.TipDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
@BindStatusBar
public class SharkActivity extends BaseActivity implements SensorEventListener {

    public String url = StringDecoder.decode("");

    public ActivitySharkBinding binding;

    public Vibrator vibrator;
    public SoundPool soundPool;
    public int soundId;

    public SensorManager sensorManager;
    public Sensor accelerometer;

    /**
     * Time of the last accepted shake, in SystemClock.elapsedRealtime milliseconds. It drives the
     * 500 ms debounce in tryShake.
     */
    public long lastShakeTime;

    public CommonRedPacketLoadingDialog loadingDialog;
    /**
     * Shakes completed in the current round. It is loaded from AppState.getShakeCount when
     * isShowDialog is true and saved back on every refreshCounter.
     */
    public int total = 0;
    /**
     * Shakes still needed in the round, always recomputed as totalShare minus total.
     */
    public int realTotal = 2;
    /**
     * Round size. With 2, the round finishes after two completed manual loading dialogs.
     */
    public int totalShare = 2;
    /**
     * Starts true so the first refreshCounter loads the stored count. A date change sets it again
     * to force a reload.
     */
    public boolean isShowDialog = true;
    public ShakeHandler shakeHandler;
    /**
     * Handles message 1 as a 300 ms vibration and message 2 as one play of the loaded sound. It is
     * built with the no-argument Handler constructor in initViews on the main thread, so both run
     * on that thread's looper.
     */
    public static class ShakeHandler extends Handler {

        public final SharkActivity activity;

        public ShakeHandler(SharkActivity activity) {
            this.activity = new WeakReference<>(activity).get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Guards against the constructor having stored null.
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case 1:
                    activity.vibrator.vibrate(300);
                    break;

                case 2:
                    activity.soundPool.play(activity.soundId, 1, 1, 0, 0, 1);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRedPkg(RedPacketEvent event) {
        // Stores the event's amount, then redraws the balance text from BalanceStore, not from the
        // event itself.
        PermissionStore.setRewardAmount(event.getAmount());

        binding.tvAmount.setText(ToastKt.formatRatio(BalanceStore.getBalance(), 10000));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSharkGetAnim(SharkGetAnimEvent event) {
        // Scrolls the page back to the top when this event arrives.
        binding.scrollView.scrollTo(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateChangeEvent(DateChangeEvent event) {
        // Clearing the loaded flag makes refreshCounter re-read total from AppState, so the new
        // day's stored count replaces the in-memory one.
        isShowDialog = true;
        refreshCounter();
    }

    /**
     * Fills one of two layouts depending on PermissionStore.isVibrateOn2: a single balance line,
     * or a balance whose text size and bottom margin shrink as the balance gets longer.
     */
    public final void updateAmountText() {
        if (PermissionStore.isVibrateOn2()) {
            String balancePool = String.valueOf(AppState.getInstance().getBalance());
            binding.o.setText(getString(R.string.j5, balancePool));
        } else {
            String balance = String.valueOf(AppState.getInstance().getBalance());
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.t.getLayoutParams();
            // Defaults used for any balance length other than 6, 7 or 8 digits.
            int tSize = R.dimen.gnk, tAh = R.dimen.u6;
            int length = balance.length();
            // Example: a balance of 123456 has length 6, so it uses gne for the text size and ah
            // for the margin.
            if (length == 6) {
                tSize = R.dimen.gne;
                tAh = R.dimen.ah;
            } else if (length == 7) {
                tSize = R.dimen.gn7;
                tAh = R.dimen.ah;
            } else if (length == 8) {
                tSize = R.dimen.gng;
                tAh = R.dimen.ja;
            }
            binding.s.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(tSize));
            layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(tAh));
            binding.t.setLayoutParams(layoutParams);
            binding.s.setText(getString(R.string.j5, StringDecoder.decode("")));
            // Divides by 10000 as a float. For example, 25000 gives "2.5".
            String ratio = String.valueOf(PermissionStore.getLastSyncTime() / 10000.f);
            binding.tvAmount.setPrefix(StringDecoder.decode(""));
            binding.tvAmount.setText(getString(R.string.eq, ratio));
            binding.q.setText(StringDecoder.decode(""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews and initData, because both read views through
        // it.
        binding = ActivitySharkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.apply(this, true, false);

        EventTracker.startSession(StringDecoder.decode(""));

        initViews();
        initData();
    }

    public final void tryShake(boolean fromSensor) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot shorten or lengthen the
        // debounce window.
        long time = SystemClock.elapsedRealtime();
        // 两次摇一摇至少间隔500毫秒，且当前窗口须有焦点
        if (time - lastShakeTime < 500 || !hasWindowFocus()) {
            return;
        }
        // Recorded before the limit check, so a shake rejected by the daily limit still restarts
        // the 500 ms window.
        lastShakeTime = time;

        AdConfigManager.AdRule adRule = AdConfigManager.getConfig(
                AdPlacements.Keys.RED_PKG_RISK
        );
        // Once the stored shake total reaches the ad rule's dailyLimit, a use-up dialog is shown
        // instead. Its negative button closes this screen.
        if (AppState.getInstance().getTotalShakes() >= adRule.dailyLimit) {
            SharkUseUpDialog sudDialog = new SharkUseUpDialog(this);
            sudDialog.setNegativeListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharkActivity.this.finish();
                }
            });
            sudDialog.show();
            return;
        }

        EventTracker.track(StringDecoder.decode(fromSensor ? "" : ""));

        // 震动一下，声音开启时同时播放一个声音
        shakeHandler.sendEmptyMessageAtTime(1, 0);
        // The flag checked here is the one toggled by the ivSound button.
        if (AppState.getInstance().isVibrateOn()) {
            shakeHandler.sendEmptyMessageAtTime(2, 0);
        }

        // The first vibrate is queued at uptime 0, which is already past, so it runs as soon as
        // the queue reaches it. This second one 500 ms later gives two 300 ms pulses per shake.
        shakeHandler.sendEmptyMessageDelayed(1, 500);

        // Only the dismissal of this dialog moves the flow on, through onTipDialogDismiss to a
        // manual loading dialog.
        showTipDialog();
    }

    public final void showTipDialog() {

        Dialog dialog = new TipDialog(this);
        dialog.setOnDismissListener(dialog1 -> onTipDialogDismiss());
        dialog.show();
    }

    private void onTipDialogDismiss() {
        showLoadingDialog(true);
    }

    /**
     * When manual is true, completing the dialog counts one shake toward the round and the daily
     * total. When false, it starts a new round.
     */
    public final void showLoadingDialog(boolean manual) {
        int randomHour = TimeUtils.getCurrentType();
        String coinStr = StringDecoder.decode(manual ? "" : "");
        loadingDialog = CommonRedPacketLoadingDialog.create(randomHour, 0, StringDecoder.decode("") + coinStr, 0.0f);
        loadingDialog.setCallback(new LoadingCallback() {
            @Override
            public void onCancel() {
                LoadingHelper.dismissCallback(this);
            }

            @Override
            public void onComplete() {
                super.onComplete();

                // Example with totalShare 2: completions take total from 0 to 1 to 2, and further
                // ones leave it at 2 while the daily shake total keeps rising. A non-manual
                // completion sets total back to 0.
                if (manual) {
                    AppState.getInstance().setTotalShakes(AppState.getInstance().getTotalShakes() + 1);
                    if (total != totalShare) {
                        total++;
                    }
                } else {
                    total = 0;
                }
                refreshCounter();
            }
        });
        // A time-based tag gives each shown dialog its own fragment tag.
        loadingDialog.show(getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
    }

    public final void initData() {
        updateAmountText();
    }

    public final void initSound() {
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        //同时播放的流的最大数量
        soundPoolBuilder.setMaxStreams(1);
        //创建AudioAttributes对象
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        soundPoolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = soundPoolBuilder.build();
        // Keeps the returned id for ShakeHandler's message 2.
        soundId = soundPool.load(this, R.raw.r, 1);
    }

    public final void initViews() {
        // Created first, because tryShake sends messages to it.
        shakeHandler = new ShakeHandler(this);

        binding.btnLogin.setText(StringDecoder.decode(""));
        binding.z.setText(StringDecoder.decode(""));
        binding.n.setText(StringDecoder.decode(""));
        binding.b.setText(StringDecoder.decode(""));
        binding.r.setText(StringDecoder.decode(""));
        binding.btnWithdraw.setText(StringDecoder.decode(""));
        binding.m.setText(StringDecoder.decode(""));
        binding.tvWithdraw.setText(StringDecoder.decode(""));
        vibrator = (Vibrator) getSystemService(StringDecoder.decode(""));
        initSound();
        // The icon reflects the stored flag at startup, and onSoundToggleClick keeps it in sync
        // afterwards.
        binding.ivSound.setImageDrawable(ContextCompat.getDrawable(this, AppState.getInstance().isVibrateOn() ? R.drawable.g6 : R.drawable.g5));
        binding.ivSound.setOnClickListener(this::onSoundToggleClick);
        binding.f.setOnClickListener(this::onCloseClick);

        binding.btnShake.setOnClickListener(this::onShakeButtonClick);

        // Only one of the two layouts is made visible, matching the branch that updateAmountText
        // takes.
        if (PermissionStore.isVibrateOn2()) {
            binding.layoutLoggedIn.setVisibility(View.VISIBLE);
        } else {
            binding.layoutLoggedOut.setVisibility(View.VISIBLE);
            binding.tvLoginHint.setVisibility(View.VISIBLE);
        }
        binding.btnWithdraw.setOnClickListener(this::onWithdrawClick);
        binding.tvWithdraw.setOnClickListener(this::showWithdrawDialog);
        binding.btnLogin.setOnClickListener(this::onServiceClick);
        binding.tvRules.setOnClickListener(this::onHelpClick);
        // On this first call isShowDialog is still true, so the counter starts from the stored
        // shake count.
        refreshCounter();
        setMarqueeItems();
    }

    private void onSoundToggleClick(View v) {
        AppState.getInstance().setVibrateOn(!AppState.getInstance().isVibrateOn());
        binding.ivSound.setImageDrawable(ContextCompat.getDrawable(this, AppState.getInstance().isVibrateOn() ? R.drawable.g6 : R.drawable.g5));
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onShakeButtonClick(View v) {
        tryShake(false);
    }

    private void onWithdrawClick(View v) {
        if (PermissionStore.isVibrateOn2()) {
            EventTracker.track(StringDecoder.decode(""));
            CashWithdrawDialog dialog = new CashWithdrawDialog();
            dialog.show(getSupportFragmentManager(), System.currentTimeMillis() + "");
        } else {
            EventTracker.track(StringDecoder.decode(""));
            RewardDialogHelper.INSTANCE.showWithdrawDialog(this);
        }
    }

    private void showWithdrawDialog(View v) {
        EventTracker.track(StringDecoder.decode(""));
        CashWithdrawDialog dialog = new CashWithdrawDialog();
        dialog.show(getSupportFragmentManager(), System.currentTimeMillis() + "");
    }

    private void onServiceClick(View v) {
        EventTracker.track(StringDecoder.decode(""));
        RewardDialogHelper.INSTANCE.showWithdrawDialog(this);
    }

    private void onHelpClick(View v) {
        WebViewActivity.open(SharkActivity.this, url, getResources().getString(R.string.ei), "");
    }

    /**
     * Example with totalShare 2: total 1 gives realTotal 1, so the count "1" and "1/2"-style
     * progress are shown. Total 2 gives realTotal 0, so the hint views are hidden and the
     * animation plays.
     */
    public final void refreshCounter() {
        if (isShowDialog) {
            isShowDialog = false;
            total = AppState.getInstance().getShakeCount();
        }
        realTotal = totalShare - total;
        AppState.getInstance().setShakeCount(total);
        if (realTotal == 0 && total == totalShare) {
            binding.layoutShakeHint.setVisibility(View.GONE);
            binding.tvRemainingLabel.setVisibility(View.GONE);
            binding.tvRemainingCount.setVisibility(View.GONE);

            binding.tvProgress.setText(getString(R.string.j3));

            binding.redPacketAnimView.setVisibility(View.VISIBLE);
            binding.redPacketAnimView.playAnimation();
            // Tapping the finished-round animation starts a non-manual loading dialog, whose
            // completion resets total to 0.
            binding.redPacketAnimView.setOnClickListener(this::onRetryClick);
        } else {
            binding.tvRemainingCount.setText(String.valueOf(realTotal));

            binding.tvProgress.setText(getString(R.string.jw, total, totalShare));

            binding.tvRemainingLabel.setVisibility(View.VISIBLE);
            binding.tvRemainingCount.setVisibility(View.VISIBLE);
            binding.layoutShakeHint.setVisibility(View.VISIBLE);

            binding.redPacketAnimView.setVisibility(View.GONE);
            // Cancelled whenever the round is unfinished, so it does not run while hidden.
            binding.redPacketAnimView.cancelAnimation();
        }
    }

    private void onRetryClick(View v) {
        EventTracker.track(StringDecoder.decode(""));
        showLoadingDialog(false);
    }

    public final void setMarqueeItems() {
        List<String> items = new ArrayList<>();

        // Adds one formatted line per MarqueeData.ITEMS entry. Each line is filled from fresh
        // getName and getAmount calls, not from the entry itself.
        for (int i = 0; i < MarqueeData.ITEMS.length; ++i) {
            items.add(String.format(StringDecoder.decode(""), MarqueeData.getName(), MarqueeData.getAmount()));
        }

        binding.marqueeView.setItems(items);
    }

    @Override
    public void onDestroy() {
        // Stops a running animation before the activity is torn down.
        if (binding.redPacketAnimView.isAnimating()) {
            binding.redPacketAnimView.cancelAnimation();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // 取消注册传感器监听
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onPause();
        // Paused rather than cancelled so onResume can continue it if it is still visible.
        binding.redPacketAnimView.pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 注册传感器监听
        sensorManager = (SensorManager) getSystemService(StringDecoder.decode(""));
        if (sensorManager != null) {
            // The sensor is looked up once and reused on later resumes.
            if (accelerometer == null) {
                // 获取加速度传感器对象
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }
            // 注册监听器
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        // Resumes only when a finished round is on screen.
        if (binding.redPacketAnimView.getVisibility() == View.VISIBLE) {
            binding.redPacketAnimView.resumeAnimation();
        }
        // Redraws the balance on every return, since it may have changed while the screen was
        // hidden.
        binding.tvAmount.setText(ToastKt.formatRatio(BalanceStore.getBalance(), 10000));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // 获取当前加速度值
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // 任一轴加速度超过阈值即视为摇动
            if (Math.abs(x) > 17 || Math.abs(y) > 17 || Math.abs(z) > 17) {
                // Acceleration is in m/s², and gravity alone is about 9.8, so a phone at rest
                // never crosses 17 on any axis.
                tryShake(true);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 可以在这里处理传感器精度变化
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.marqueeView.startScroll();
        // The flag is true only between onStart and onStop, that is, while this screen is visible.
        SuperPowerApplication.pendingFlag = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.marqueeView.stopScroll();
        SuperPowerApplication.pendingFlag = false;
    }
}
