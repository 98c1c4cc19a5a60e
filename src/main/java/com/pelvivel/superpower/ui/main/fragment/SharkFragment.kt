/*
 * Runs a shake-for-reward screen: accelerometer spikes or a button tap call triggerShake, which
 * throttles, checks a daily limit, queues vibration and sound through FeedbackHandler and opens a
 * result dialog whose dismissal opens a red-packet loading dialog. That dialog's completion raises
 * the daily shake count and the progress counter count (capped at 2), then calls updateView, which
 * shows either the remaining-shakes hint or, at 2 of 2, a red-packet animation whose tap resets
 * count to 0. All state, the view binding included, lives in the companion object, so it is shared
 * by every instance and must be set up by onCreateView and onLazyLoad before any handler runs. The
 * sensor listener is registered in onResume and removed in onPause, and EventBus events refresh
 * the balance, reload progress after a date change, or scroll to the top.
 */
package com.pelvivel.superpower.ui.main.fragment

import android.app.Activity
import android.content.DialogInterface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pelvivel.superpower.common.core.base.BaseDialog
import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.common.core.base.annotation.BindEventBus
import com.pelvivel.superpower.databinding.ActivitySharkBinding
import com.pelvivel.superpower.ui.WebViewActivity
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog
import com.pelvivel.superpower.ui.withdraw.CashWithdrawDialog
import com.ixvomex.same.walk.AdConfigManager
import com.ixvomex.same.walk.AdPlacements
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.DateChangeEvent
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.LoadingDialogCallback
import com.ixvomex.same.walk.MarqueeData
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RedPacketUpdateEvent
import com.ixvomex.same.walk.RedPacketWallet
import com.ixvomex.same.walk.RewardDialogHelper
import com.ixvomex.same.walk.ShakeResultDialog
import com.ixvomex.same.walk.SharkRewardEvent
import com.ixvomex.same.walk.SharkUseUpDialog
import com.ixvomex.same.walk.StatusBarHelper
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.SystemTime
import com.ixvomex.same.walk.formatRatio
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.math.abs

@BindEventBus
class SharkFragment : BaseFragment(), SensorEventListener {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding goes into a companion field, so every later binding!! in any instance
        // depends on this having run and on onDestroy not yet having cleared it.
        binding = ActivitySharkBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.initStatusBar(this)
        StatusBarHelper.setStatusBarStyle(this, true, false)
        EventTracker.trackPage(StringDecoder.decode(""))
        // onLazyLoad must run before any shake, because it creates mHandler, vibrator and
        // soundPool, which triggerShake and FeedbackHandler dereference with !!.
        onLazyLoad()
        onFirstResume()
    }

    override fun onFirstResume() {
        updateStats()
    }

    override fun onLazyLoad() {
        // The no-argument Handler binds to the calling thread's Looper; this runs from
        // onViewCreated on the main thread, so feedback messages are handled there.
        mHandler = FeedbackHandler(requireActivity())
        //初始化数据
        vibrator = requireActivity().getSystemService(StringDecoder.decode("")) as Vibrator
        initSoundPool()
        // The icon mirrors the stored sound setting, which triggerShake also reads to decide
        // whether to queue the sound message.
        val drawableId = if (AppState.getInstance().isSoundEnabled()) {
            R.drawable.ic_sound_on
        } else {
            R.drawable.ic_sound_off
        }
        binding!!.ivSound.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(), drawableId
            )
        )
        binding!!.ivSound.setOnClickListener {
            //记录开关状态
            AppState.getInstance().setSoundEnabled(!AppState.getInstance().isSoundEnabled())
            val drawableId1 = if (AppState.getInstance().isSoundEnabled()) {
                R.drawable.ic_sound_on
            } else {
                R.drawable.ic_sound_off
            }
            binding!!.ivSound.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(), drawableId1
                )
            )
        }
        binding!!.layoutTopTip.visibility = View.GONE
        binding!!.layoutBottomTip.visibility = View.GONE
        //注册监听
        binding!!.btnShake.setOnClickListener {
            triggerShake(false)
        }
        // isVibrateOn2 picks which of the two layouts becomes visible; the other keeps the
        // visibility from the layout file. btnWithdraw branches on the same flag.
        if (AppPrefs.isVibrateOn2()) {
            binding!!.layoutLoggedIn.visibility = View.VISIBLE
        } else {
            binding!!.layoutLoggedOut.visibility = View.VISIBLE
            binding!!.tvLoginHint.visibility = View.VISIBLE
        }
        //提现
        binding!!.btnWithdraw.setOnClickListener {
            if (AppPrefs.isVibrateOn2()) {
                EventTracker.track(StringDecoder.decode(""))
                val dialog: BaseDialog = CashWithdrawDialog()
                // Tagging with the current time gives each tap a distinct tag, so repeated taps
                // can add more than one dialog.
                dialog.show(
                    requireActivity().supportFragmentManager, "" + System.currentTimeMillis()
                )
            } else {
                EventTracker.track(StringDecoder.decode(""))
                RewardDialogHelper.showWithdrawDialog(activity)
            }

        }
        //提现
        binding!!.tvWithdraw.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""))
            val dialog: BaseDialog = CashWithdrawDialog()
            dialog.show(requireActivity().supportFragmentManager, "" + System.currentTimeMillis())
        }
        //登录
        binding!!.btnLogin.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""))
            RewardDialogHelper.showWithdrawDialog(activity)
        }
        //规则
        binding!!.tvRules.setOnClickListener {
            WebViewActivity.start(
                requireActivity(),
                url,
                resources.getString(R.string.shake_rules),
                ""
            )
        }

        // Renders shake progress first, then fills the marquee.
        updateView()
        populateMarquee()
    }

    //震动反馈 Handler Vibrate MSG
    class FeedbackHandler(activity: Activity) :
        Handler() {
        /**
         * The activity is read once at construction, and handleMessage does nothing while it is
         * null.
         */
        private val activity = WeakReference(activity).get()
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (activity != null) {
                when (msg.what) {
                    // Vibrates for 300 ms using the companion vibrator set in onLazyLoad.
                    HANDLER_TYPE_VIBRATE -> vibrator!!.vibrate(
                        300L
                    )

                    // Plays the sound loaded in initSoundPool at full left and right volume,
                    // priority 0, no loop and normal rate.
                    HANDLER_TYPE_SOUND -> soundPool!!.play(
                        soundId, 1f, 1f, 0, 0, 1f
                    )
                }
            }
        }
    }

    @Subscribe
    fun onDateChangeEvent(event: DateChangeEvent?) {
        // Makes updateView reload count from AppState instead of trusting the in-memory value.
        needsReload = true
        updateView()
    }

    override fun onDestroy() {
        // The animation is stopped while binding is still set, because binding is cleared at the
        // end of this method.
        if (binding!!.redPacketAnimView.isAnimating()) {
            binding!!.redPacketAnimView.cancelAnimation()
        }
        super.onDestroy()
        // Drops pending messages, including the vibration delayed by 500 ms in triggerShake, so
        // none fire after destruction.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        binding = null
    }

    //监听中奖信息！！
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSharkGetAnim(event: SharkRewardEvent?) {
        binding!!.scrollView.scrollTo(0, 0)
    }

    override fun onStart() {
        super.onStart()
        // Marquee scrolling runs only between onStart and onStop.
        binding!!.marqueeView.startScroll()
    }

    override fun onStop() {
        super.onStop()
        binding!!.marqueeView.stopScroll()
    }

    override fun onPause() {
        // Pairs with the registration in onResume, so no shakes are detected while the fragment is
        // paused.
        sensorManager?.unregisterListener(this)
        super.onPause()
        binding!!.redPacketAnimView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        //注册传感器
        sensorManager = context?.getSystemService(StringDecoder.decode("")) as SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // SENSOR_DELAY_UI sets the event rate. Each resume registers again after the last pause
        // unregistered.
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
        // The balance is refreshed on every resume because rewards may have changed it while the
        // screen was hidden.
        binding!!.tvAmount.text = RedPacketWallet.balance().formatRatio(10000)
    }

    fun updateStats() {
        val total =
            RedPacketWallet.balance().formatRatio(10000)
        binding!!.tvAmount.text = total
        binding!!.tvTip.text = StringDecoder.decode("")
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    override fun onSensorChanged(event: SensorEvent?) {
        // A null event would throw here. Only accelerometer events are handled below.
        val type = event!!.sensor.type
        if (type == Sensor.TYPE_ACCELEROMETER) {
            val values = event.values
            val x = values[0]
            val y = values[1]
            val z = values[2]
            // Accelerometer values include gravity of about 9.8 m/s², so a device at rest stays
            // under 17. A reading of x = 18 triggers a shake, and a burst of such readings is cut
            // to one shake per 500 ms by triggerShake.
            if (abs(x) > 17f || abs(y) > 17f || abs(z) > 17f) {
                triggerShake(true)
            }
        }
    }

    fun initSoundPool() {
        val builder = SoundPool.Builder()
        // At most one sound stream plays at a time.
        builder.setMaxStreams(1)
        //AudioAttributes是一个封装音频各种属性的方法
        val attrBuilder = AudioAttributes.Builder()
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build())
        soundPool = builder.build()
        // SoundPool loads asynchronously. The returned id is what FeedbackHandler passes to play.
        soundId = soundPool!!.load(activity, R.raw.shake_sound, 1)
    }

    /**
     * isShake is true when called after a shake result and false when the finished red-packet
     * cover is tapped.
     */
    fun showRedPacketDialog(isShake: Boolean) {
        val str: String =
            StringDecoder.decode(if (isShake) "" else "")
        val format =
            SystemTime.current()
        val dialog = CommonRedPacketLoadingDialog.newInstance(
            format, 0L, StringDecoder.decode("") + str
        )
        // Trace: count 0, a shake completes, count becomes 1 and 1 remains. A second shake makes
        // count 2, and updateView shows the animation. Further shakes leave count at 2. Tapping
        // the cover makes count 0 again, so 2 remain. Only the shake path raises the daily count.
        dialog.setCallback(object : LoadingDialogCallback() {
            override fun onComplete() {
                super.onComplete()
                if (isShake) {
                    AppState.getInstance().setDailyShakeCount(
                        AppState.getInstance().getDailyShakeCount() + 1
                    )
                    if (count != 2) {
                        count = count + 1
                    }
                } else {
                    count = 0
                }
                updateView()
            }
        })
        val activity = activity
        // If the fragment is detached the dialog is not shown, so its callback never runs and no
        // counts change.
        if (activity != null) {
            dialog.show(
                activity.supportFragmentManager, "" + System.currentTimeMillis()
            )
        }
    }

    fun showResultDialog() {
        val shakeDialog = ShakeResultDialog(requireActivity())
        // The red-packet dialog follows every dismissal of the result dialog, however it is
        // dismissed.
        shakeDialog.setOnDismissListener { showRedPacketDialog(true) }
        shakeDialog.show()
    }

    /**
     * Builds one random line per entry of MarqueeData.items, using only the entry count. For size
     * 3, length is 2 and i runs 1, 2, 3, giving three lines. An empty list gives length -1, so the
     * loop is skipped and the marquee gets no items.
     */
    fun populateMarquee() {
        val list: MutableList<String> = ArrayList()
        var i = 0
        val length = MarqueeData.items.size - 1
        if (i <= length) {
            do {
                i++
                val data =
                    String.format(
                        StringDecoder.decode(""),
                        MarqueeData.randomName(),
                        MarqueeData.randomAmount()
                    )
                list.add(data)
            } while (i <= length)
        }
        binding!!.marqueeView.setItems(list)
    }

    //传感器摇晃（simulate 为 true）或点击摇晃（simulate 为 false）
    fun triggerShake(simulate: Boolean) {
        // The 500 ms gate covers sensor and tap shakes alike.
        if (SystemClock.elapsedRealtime() - lastShakeTime < 500) {
            return
        }
        // While a dialog is open its window takes focus, so shakes are ignored until it closes.
        // lastShakeTime is set only after this check passes.
        if (view == null || !requireView().hasWindowFocus()) {
            return
        }

        lastShakeTime = SystemClock.elapsedRealtime()
        val shakeRedPacketConfig =
            AdConfigManager.getConfig(AdPlacements.AdPlacementTable.RED_PKG_RISK)
        //检测摇一摇是否已达当日最大次数
        if (AppState.getInstance().getDailyShakeCount() >= shakeRedPacketConfig.dailyLimit) {
            val dialog = SharkUseUpDialog(
                requireActivity()
            )
            dialog.setNegativeListener { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()
            }
            dialog.show()
        } else {
            EventTracker.track(StringDecoder.decode(if (simulate) "" else ""))
            // An uptime of 0 is already past, so the message is handled as soon as possible.
            mHandler!!.sendEmptyMessageAtTime(HANDLER_TYPE_VIBRATE, 0)
            if (AppState.getInstance().isSoundEnabled()) {
                mHandler!!.sendEmptyMessageAtTime(
                    HANDLER_TYPE_SOUND, 0
                )
            }
            //延迟再震动一次
            mHandler!!.sendEmptyMessageDelayed(HANDLER_TYPE_VIBRATE, 500)
            //摇一摇结果弹窗
            showResultDialog()
        }
    }

    //更新摇一摇状态
    private fun updateView() {
        // needsReload starts true, so the first call loads the stored progress.
        if (needsReload) {
            needsReload = false
            count = AppState.getInstance().getShakeProgress()
        }
        // remainingCount is always 2 minus count, and the count is saved so a reload can restore
        // it.
        remainingCount = 2 - count
        AppState.getInstance().setShakeProgress(count)
        if (remainingCount == 0 && count == 2) {
            binding!!.layoutShakeHint.visibility = View.GONE
            binding!!.tvRemainingLabel.visibility = View.GONE
            binding!!.tvRemainingCount.visibility = View.GONE
            binding!!.tvProgress.text = getString(R.string.shake_finished)
            //开启摇一摇开箱动画效果
            binding!!.redPacketAnimView.visibility = View.VISIBLE
            // The click listener is set again on each call that reaches the finished state.
            binding!!.redPacketAnimView.playAnimation()
            binding!!.redPacketAnimView.setOnClickListener {
                //今日摇一摇完成点击红包封面
                EventTracker.track(StringDecoder.decode(""))
                showRedPacketDialog(false)
            }
        } else {
            binding!!.tvRemainingCount.text = remainingCount.toString()
            // shake_progress is formatted with count and the total of 2, for example 1 and 2.
            binding!!.tvProgress.text = getString(R.string.shake_progress, count, 2)
            binding!!.tvRemainingLabel.visibility = View.VISIBLE
            binding!!.tvRemainingCount.visibility = View.VISIBLE
            binding!!.layoutShakeHint.visibility = View.VISIBLE
            binding!!.redPacketAnimView.visibility = View.GONE
            binding!!.redPacketAnimView.cancelAnimation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRedPkg(event: RedPacketUpdateEvent) {
        // Passes the event amount to AppPrefs, then reads the balance back from RedPacketWallet
        // for display.
        AppPrefs.updateRedPacket(event.amount())
        val total =
            RedPacketWallet.balance().formatRatio(10000)
        binding!!.tvAmount.text = total
    }

    companion object {
        /**
         * These fields are static, so they outlive any one fragment and are shared by all
         * instances. onDestroy clears binding and mHandler.
         */
        private var binding: ActivitySharkBinding? = null
        private var vibrator: Vibrator? = null
        private var soundPool: SoundPool? = null
        private var soundId = 0
        private var mHandler: FeedbackHandler? = null
        private var lastShakeTime: Long = 0
        private var sensorManager: SensorManager? = null
        private var sensor: Sensor? = null
        /**
         * Shake progress, kept between 0 and 2 by showRedPacketDialog's callback.
         */
        var count = 0
        private var url = StringDecoder.decode("")
        private var remainingCount = 2
        /**
         * True at start-up and after a date change event.
         */
        private var needsReload = true
        /**
         * Message codes for FeedbackHandler: vibrate and play sound.
         */
        private const val HANDLER_TYPE_VIBRATE = 1
        private const val HANDLER_TYPE_SOUND = 2

        fun newInstance(): SharkFragment {
            return SharkFragment()
        }
    }
}
