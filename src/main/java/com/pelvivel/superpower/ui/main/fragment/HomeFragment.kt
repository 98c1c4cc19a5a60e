/*
 * Runs the home tab. On creation it clears the daily counters when the stored reset time falls on
 * another day, starts looping background music and watches window focus. After the view exists,
 * onLazyLoad binds the views and starts checkSensorPermission. That walks a step-sensor stage and
 * then an activity-permission stage, re-entering itself after each request. Only when neither
 * stage asks for anything does it set idle and, 100 ms later, call fetchUserData, which picks a
 * guest prompt, a launch-intent dialog or the open-red-packet dialog. Clicks and main-thread event
 * handlers show red packet, charge and withdraw dialogs and refresh the coin text from
 * WalletManager.
 */
package com.pelvivel.superpower.ui.main.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Checkable
import android.widget.ImageView
import android.widget.Toast
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.common.core.base.annotation.BindEventBus
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.FragmentHomeBinding
import com.pelvivel.superpower.ui.activity.CNDCGJRedPkgRainActivity
import com.pelvivel.superpower.ui.activity.CNDCGJSharkActivity
import com.pelvivel.superpower.ui.dialog.LavLargeRedPacketDialog
import com.pelvivel.superpower.ui.dialog.OpenNotificationDialog
import com.pelvivel.superpower.ui.dialog.adbox.AdBoxWithdrawDialog
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketChargeDialog
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketOpenDialog
import com.pelvivel.superpower.ui.main.MainActivity
import com.pelvivel.superpower.utils.HeartBeatAnimatorUtils
import com.pelvivel.superpower.view.RedPacketBubble
import com.ixvomex.same.walk.ActivityPermissions
import com.ixvomex.same.walk.AdBoxWithdrawDialogEvent
import com.ixvomex.same.walk.ApiCallback
import com.ixvomex.same.walk.ApiException
import com.ixvomex.same.walk.AppCashUpdateEvent
import com.ixvomex.same.walk.AppEventBus
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.AppTracker
import com.ixvomex.same.walk.ConfigLoader
import com.ixvomex.same.walk.DateChangeEvent
import com.ixvomex.same.walk.DateUtils
import com.ixvomex.same.walk.DialogResultListener
import com.ixvomex.same.walk.DrawableUtils
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.GuestTipDialog
import com.ixvomex.same.walk.HomeReadyEvent
import com.ixvomex.same.walk.HomeVisibilityTracker
import com.ixvomex.same.walk.ImageLoadErrorReporter
import com.ixvomex.same.walk.ImageLoader
import com.ixvomex.same.walk.ImageOptions
import com.ixvomex.same.walk.ImageRequest
import com.ixvomex.same.walk.LoginHelper
import com.ixvomex.same.walk.NetChangeEvent
import com.ixvomex.same.walk.PermissionUtils
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RaffleProgress
import com.ixvomex.same.walk.RaffleRefresher
import com.ixvomex.same.walk.RedPacketFlyAnimEndEvent
import com.ixvomex.same.walk.RedPkgUpdateEvent
import com.ixvomex.same.walk.RefreshBottomTaskProgressEvent
import com.ixvomex.same.walk.RefreshTotalNumberEvent
import com.ixvomex.same.walk.ResumeTracker
import com.ixvomex.same.walk.ScheduledTaskEvent
import com.ixvomex.same.walk.StatusBarHelper
import com.ixvomex.same.walk.StepPermissions
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.TaskGuideLauncher
import com.ixvomex.same.walk.TimeUtils
import com.ixvomex.same.walk.UserApi
import com.ixvomex.same.walk.UserInfo
import com.ixvomex.same.walk.UserRedPkgReduceEvent
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.WalletManager
import com.ixvomex.same.walk.formatRatio
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
@BindStatusBar
class HomeFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. The date-change handler checks isInitialized before use, so it can
     * arrive before the view exists.
     */
    private lateinit var binding: FragmentHomeBinding

    /**
     * Assigned in onLazyLoad. onDestroy checks isInitialized before cancelling it, because the
     * view may never have been built.
     */
    private lateinit var rotateAnimator: ObjectAnimator

    /**
     * Created in onCreate and released and nulled in onDestroy. Every use goes through ?., so a
     * failed create leaves the music features as no-ops.
     */
    private var bgmPlayer: MediaPlayer? = null
    /**
     * Starts true for each new instance and is flipped only by onMusicToggleClick. onCreate,
     * onResume and onPause all consult it before starting or pausing bgmPlayer.
     */
    private var musicEnabled = true

    /**
     * Gates fetchUserData, which returns at once while this is false. It is set false whenever a
     * permission request is launched, and true only in the final block of checkSensorPermission.
     */
    private var idle = false

    /**
     * Mirrors the activity window's focus, as reported by the listener registered in onCreate.
     */
    private var windowFocused = true
    /**
     * Runs at most once. It runs and is cleared when the window has focus and MainActivity reports
     * tab index 0, checked both on focus change and in onResume.
     */
    private var pendingTask: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per calendar day: the first creation on a new day resets the counters, and
        // writing lastResetTime makes later creations that day skip this block.
        if (!DateUtils.isSameDay(System.currentTimeMillis(), AppState.getInstance().lastResetTime())) {
            val lastStartDay = AppState.getInstance().lastStartDay()
            // The streak survives only when the last start was at most one day ago. If daysBetween
            // returns 1 for yesterday, the streak is kept; if it returns 2, the streak drops to 0.
            if (DateUtils.daysBetween(lastStartDay, System.currentTimeMillis()) > 1) {
                AppState.getInstance().setStreakDays(0)
            }
            AppState.getInstance().setLastResetTime(System.currentTimeMillis())
            AppState.getInstance().setRewardUnfinished(0)
            AppState.getInstance().setVideoWatchCount(0)
            AppState.getInstance().setShareCount(0)
            AppState.getInstance().setBoxWithdrawCount(0)
            AppState.getInstance().setIapTrialCount(0)
        }
        // Registered only if an activity and its decor view are attached at this point. When the
        // host is not MainActivity, the index falls back to -1 and pendingTask never runs from
        // here.
        activity?.window?.decorView?.viewTreeObserver?.addOnWindowFocusChangeListener { hasFocus ->
            windowFocused = hasFocus
            val currentIndex = (activity as? MainActivity)?.currentTabIndex() ?: -1
            if (windowFocused && currentIndex == 0) {
                pendingTask?.run()
                pendingTask = null
            }
        }

        // Uses the application context, so the player does not hold the activity.
        // MediaPlayer.create returns null on failure, which the ?. calls below absorb.
        bgmPlayer = MediaPlayer.create(SuperPowerApplication.getInstance(), R.raw.w)
        bgmPlayer?.isLooping = true
        // Music begins before any view exists; onResume restarts it later if it is not playing.
        if (musicEnabled) {
            bgmPlayer?.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.applyTo(this)
        EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
        // onLazyLoad runs first because it binds the click listeners and texts and starts the
        // permission chain. updateProgress then fills the raffle bar before the change listener is
        // registered.
        onLazyLoad()
        updateProgress()
        registerTaskListener()
        context?.let {
            // The guide animation starts only while a context is available; otherwise it is
            // skipped silently.
            binding.ivGuide.startAnimation(AnimationUtils.loadAnimation(it, R.anim.dp))
        }
    }

    /**
     * Clamps the shown count to the target, so the bar never overflows. Example: with targetStep
     * 10 and chanceCount 13, current is 10, and the text reads "10/10".
     */
    private fun updateProgress() {
        val raffle = RaffleProgress
        binding.pbRaffle.max = raffle.targetStep
        val current = minOf(raffle.chanceCount, raffle.targetStep)
        binding.pbRaffle.progress = current
        binding.tvRaffleProgress.text = "$current/${raffle.targetStep}"
    }

    /**
     * Kept in a field so that the same instance registered in registerTaskListener can be
     * unregistered in onDestroy.
     */
    private val raffleListener = object : RaffleRefresher.Listener {
        override fun onChanged() {
            updateProgress()
        }
    }

    fun registerTaskListener() {
        RaffleRefresher.register(raffleListener)
    }

    /**
     * With animation, the text animates from the coin text currently shown to the newly formatted
     * balance. Without it, the text is replaced at once. Every coin refresh in this class formats
     * with formatRatio and the same 10000L argument.
     */
    fun updateCoinDisplay(animation: Boolean) {
        if (animation) {
            val str = binding.layoutTop.tvCoin.text.toString()
            binding.layoutTop.tvCoin.animateText(str, formatRatio(WalletManager.getBalance(), 10000L))
        } else {
            binding.layoutTop.tvCoin.text = formatRatio(WalletManager.getBalance(), 10000L)
        }
    }

    /**
     * When login is needed, the open dialog appears only if LoginHelper invokes the callback after
     * login; otherwise it is shown straight away.
     */
    fun checkLoginThenOpen() {
        if (LoginHelper.needLogin()) {
            LoginHelper.login(activity) {
                showOpenRedPacketDialog()
            }
        } else {
            showOpenRedPacketDialog()
        }
    }

    /**
     * Does nothing when the fragment is detached. Using the current millis as the tag gives each
     * shown dialog its own tag. onContinue only calls super here, so no recharge dialog follows,
     * unlike onOpenRedPacketClick.
     */
    private fun showOpenRedPacketDialog() {
        activity?.run {
            val dialog = CommonRedPacketOpenDialog.newInstance(TimeUtils.now(), StringResolver.decode(""))
            dialog.setResultListener(object : DialogResultListener {
                override fun onContinue() {
                    super.onContinue()
                }
            })
            dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
        }
    }

    /**
     * When login is needed, it passes no callback, so after logging in the user must trigger the
     * recharge dialog again.
     */
    private fun showRechargeDialog() {
        activity?.run {
            if (LoginHelper.needLogin()) {
                LoginHelper.login(this, null)
            } else {
                val dialog = CommonRedPacketChargeDialog.newInstance(
                    TimeUtils.now(), StringResolver.decode(""), StringResolver.decode("")
                )
                dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
            }
        }
    }

    /**
     * Runs only after the permission chain has finished, which is what sets idle. Guests fetch
     * user info first: an error falls back to the open dialog, and success stores the fields
     * before deciding. Non-guests first try the launch intent and fall back to the open dialog.
     */
    private fun fetchUserData() {
        if (!idle) return
        if (AppState.getInstance().isGuest()) {
            UserApi.fetchUserInfo(object : ApiCallback<UserInfo> {
                override fun onError(error: ApiException) {
                    EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
                    checkLoginThenOpen()
                }

                override fun onSuccess(userInfo: UserInfo) {
                    AppPrefs.setUserName(userInfo.userName)
                    AppPrefs.setTotalAmount(userInfo.totalAmount)
                    AppPrefs.setUserId(userInfo.userId.toString())
                    // The bonus time is stored only when hasBonus is true; otherwise it is zeroed,
                    // so a stale value never lingers.
                    AppState.getInstance().setHasBonus(userInfo.hasBonus)
                    if (userInfo.hasBonus) {
                        AppState.getInstance().setBonusTime(userInfo.bonusTime)
                    } else {
                        AppState.getInstance().setBonusTime(0L)
                    }
                    binding.layoutTop.tvCoin.text = formatRatio(WalletManager.getBalance(), 10000L)
                    // isGuest is read again after the user info is saved, and it alone decides
                    // between the guest prompt and the open dialog.
                    if (AppState.getInstance().isGuest()) {
                        EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
                        showPromptDialog()
                    } else {
                        EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
                        checkLoginThenOpen()
                    }
                }

                override fun onMessage(message: String) {
                }
            })
        } else {
            // When the launch intent was handled, its dialog replaces the open-red-packet dialog.
            if (handleLaunchIntent()) return
            checkLoginThenOpen()
        }
    }

    /**
     * Returns true only when the activity is attached and the launch extra matches a known source.
     * A missing extra is replaced by a fallback value before matching. The else branch returns
     * false from inside run; that is legal because run is inline.
     */
    fun handleLaunchIntent(): Boolean {
        var isHandled = false
        activity?.run {
            val from = intent.getStringExtra(StringResolver.decode("")) ?: StringResolver.decode("")
            when (from) {
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode("") -> {
                    StringResolver.decode("") + from
                    logTag()
                    // All four sources in the first branch share the same loading dialog, shown on
                    // the activity's fragment manager.
                    val dialog = CommonRedPacketLoadingDialog.newInstance(
                        TimeUtils.now(), TimeUtils.offset(0), StringResolver.decode("")
                    )
                    dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
                }

                StringResolver.decode("") -> {
                    showAdBoxWithdrawDialog()
                }

                else -> {
                    StringResolver.decode("")
                    logTag()
                    return isHandled
                }
            }
            // Reached after either dialog branch, so both report the intent as handled.
            isHandled = true
        }
        return isHandled
    }

    /**
     * Uses childFragmentManager, so the dialog belongs to this fragment rather than the activity,
     * unlike most dialogs here.
     */
    private fun showLoadingDialog() {
        if (activity == null) return
        val dialog = CommonRedPacketLoadingDialog.newInstance(
            TimeUtils.now(), TimeUtils.offset(0), StringResolver.decode("")
        )
        dialog.show(childFragmentManager, System.currentTimeMillis().toString())
    }

    fun startHeartBeat() {
        // Bound to the view lifecycle, so it must run after the view is created;
        // viewLifecycleOwner throws before then.
        HeartBeatAnimatorUtils(viewLifecycleOwner.lifecycle).start(binding.ivLoadingEntry)
    }

    /**
     * Shows exactly one of the two entries: the claim entry when AppPrefs allows it, otherwise the
     * withdraw entry.
     */
    fun updateLayoutVisibility() {
        binding.apply {
            if (AppPrefs.showClaimEntry()) {
                ViewUtils.hide(clWithdraw)
                ViewUtils.show(clClaim)
            } else {
                ViewUtils.gone(clClaim)
                ViewUtils.show(clWithdraw)
            }
        }
    }

    private fun onLoadingClick() {
        showLoadingDialog()
    }

    private fun onTaskClick() {
        EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
        LoginHelper.login(activity) {
            this@HomeFragment.javaClass.simpleName
        }
    }

    private fun onAdBoxClick() {
        EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
        showAdBoxWithdrawDialog()
    }

    private fun onClaimClick() {
        activity?.run {
            // Passes 0L where the other loading dialogs pass TimeUtils.offset(0).
            val dialog = CommonRedPacketLoadingDialog.newInstance(TimeUtils.now(), 0L, StringResolver.decode(""))
            dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
        }
    }

    private fun onSharkClick() {
        EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
        // The enter event is reported before the activity launches; it is still reported when the
        // fragment is detached and nothing launches.
        AppTracker.get().onSharkEnter()
        activity?.run {
            startActivity(Intent(this@HomeFragment.activity, CNDCGJSharkActivity::class.java))
        }
    }

    private fun onRedPkgRainClick() {
        EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
        AppTracker.get().onRedPkgRainEnter()
        activity?.run {
            startActivity(Intent(this@HomeFragment.activity, CNDCGJRedPkgRainActivity::class.java))
        }
    }

    fun showAdBoxWithdrawDialog() {
        activity?.run {
            val dialog = AdBoxWithdrawDialog.newInstance()
            dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
        }
    }

    private fun onWithdrawClick() {
        EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
        showAdBoxWithdrawDialog()
    }

    /**
     * Chains into the recharge dialog when the user chooses to continue in the open dialog.
     */
    private fun onOpenRedPacketClick() {
        EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
        activity?.run {
            val dialog = CommonRedPacketOpenDialog.newInstance(TimeUtils.now(), StringResolver.decode(""))
            dialog.setResultListener(object : DialogResultListener {
                override fun onContinue() {
                    super.onContinue()
                    showRechargeDialog()
                }
            })
            dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
        }
    }

    /**
     * Hides the floating packet while its dialog is up; the dialog's cancel and complete callbacks
     * show it again.
     */
    private fun onFloatLayoutClick() {
        binding.floatRedPacket.let {
            ViewUtils.setVisible(it, false)
            showOpenDialogWithCallbacks()
        }
    }

    /**
     * position is the index that onLazyLoad assigned through forEachIndexed: 0 for bubbleFirst, 1
     * for bubbleSecond, 2 for bubbleThird. The tracking type is chosen by view id. A bubble that
     * is still counting down only shows a toast.
     */
    private fun onBubbleClick(
        position: Int,
        bubble: RedPacketBubble
    ) {
        val type = when (bubble.id) {
            binding.bubbleFirst.id -> StringResolver.decode("")
            binding.bubbleSecond.id -> StringResolver.decode("")
            else -> StringResolver.decode("")
        }
        EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), type)
        if (bubble.isCountingDown()) {
            Toast.makeText(
                SuperPowerApplication.getInstance(), StringResolver.decode(""), Toast.LENGTH_SHORT
            ).show()
            return
        }

        when (position) {
            0 -> showBubbleOpenDialog(bubble)
            1 -> showBubbleLoadingDialog()
            2 -> showBubbleChargeDialog(bubble)
            3 -> showBubbleOpenDialog(bubble)
        }
    }

    /**
     * Both cancel and completion restore the floating packet, so it reappears however the dialog
     * closes without continuing.
     */
    private fun showOpenDialogWithCallbacks() {
        activity?.run {
            val dialog = CommonRedPacketOpenDialog.newInstance(TimeUtils.now(), StringResolver.decode(""))
            dialog.setResultListener(object : DialogResultListener {
                override fun onShown() {
                    super.onShown()
                }

                override fun onCancel() {
                    ViewUtils.setVisible(binding.floatRedPacket, true)
                }

                override fun onComplete() {
                    ViewUtils.setVisible(binding.floatRedPacket, true)
                }

                override fun onContinue() {
                    super.onContinue()
                    showRechargeDialog()
                }
            })
            dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
        }
    }

    /**
     * Only completion starts countdown 0 on the bubble. A cancel leaves it clickable at once.
     */
    private fun showBubbleOpenDialog(bubble: RedPacketBubble) {
        activity?.run {
            val dialog = CommonRedPacketOpenDialog.newInstance(TimeUtils.now(), StringResolver.decode(""))
            dialog.setResultListener(object : DialogResultListener {
                override fun onShown() {
                    super.onShown()
                }

                override fun onComplete() {
                    bubble.startCountDown(0)
                }

                override fun onCancel() {}

                override fun onContinue() {
                    super.onContinue()
                    showRechargeDialog()
                }
            })
            dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
        }
    }

    /**
     * Starts no countdown, so a bubble routed here never enters the counting-down state through
     * this path.
     */
    private fun showBubbleLoadingDialog() {
        val dialog = CommonRedPacketLoadingDialog.newInstance(
            TimeUtils.now(), TimeUtils.offset(0), StringResolver.decode("")
        )
        dialog.show(childFragmentManager, System.currentTimeMillis().toString())
    }

    /**
     * Completion starts countdown 1 on the bubble; a cancel leaves it idle.
     */
    private fun showBubbleChargeDialog(bubble: RedPacketBubble) {
        activity?.run {
            val dialog = CommonRedPacketChargeDialog.newInstance(
                TimeUtils.now(), StringResolver.decode(""), StringResolver.decode("")
            )
            dialog.setResultListener(object : DialogResultListener {
                override fun onShown() {
                    super.onShown()
                }

                override fun onComplete() {
                    bubble.startCountDown(1)
                }

                override fun onCancel() {}
            })
            dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
        }
    }

    private fun onMusicToggleClick() {
        EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
        musicEnabled = !musicEnabled
        // The selected state of the icon mirrors musicEnabled, so its look follows the toggle.
        binding.layoutTop.ivMusic.isSelected = musicEnabled
        if (musicEnabled) bgmPlayer?.start() else bgmPlayer?.pause()
    }

    fun showPromptDialog() {
        activity?.let {
            GuestTipDialog(it).show()
        }
    }

    /**
     * Each stage asks only if its permissions are missing and its last prompt is more than
     * 86400000 ms (24 hours) old. Each stage records its prompt time before requesting. When the
     * callback re-enters, that stage is therefore not expired and is skipped even if the user
     * denied, so the chain moves on and ends in the final block.
     */
    private fun checkSensorPermission() {
        if (!AppPrefs.skipPermissionGuide()) {
            val lastDialogTime = AppState.getInstance().stepDialogTime()
            // Example: a prompt shown 23 hours ago gives about 82800000 ms, which is not greater
            // than 86400000, so the stage is skipped.
            val isExpired = System.currentTimeMillis() - lastDialogTime > 86400000L

            val sensorManager = SuperPowerApplication.getInstance()
                .getSystemService(StringResolver.decode("")) as SensorManager
            val hasStepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null

            // 只有 API 29+ 且有传感器才需要运行时权限
            if (hasStepSensor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val ctx = SuperPowerApplication.getInstance()
                val data = StepPermissions.config
                if (!PermissionUtils.hasPermissions(ctx, *data.permissions()) && isExpired) {
                    // Marked before the request so the re-entry from the callbacks cannot ask
                    // again, as traced above.
                    AppState.getInstance().markStepDialogShown()

                    ViewUtils.setVisible(binding.cvPermission, true)
                    binding.tvPermissionTitle.text = data.title()
                    binding.tvPermissionDesc.text = data.description()

                    // Blocks fetchUserData until the chain re-enters and finishes.
                    idle = false

                    PermissionUtils.requestInFragment(
                        this@HomeFragment,
                        data.title() + StringResolver.decode("") + data.description(),
                        data.requestMessage(),
                        *data.permissions(),
                        onGranted = {
                            binding.root.post {
                                checkSensorPermission()
                            }
                        },
                        onDenied = {
                            binding.root.post {
                                checkSensorPermission()
                            }
                        }
                    )
                    return
                }
            }

            val lastSceneDialogTime = AppState.getInstance().sceneDialogTime()
            // Uses its own timestamp, separate from the step stage, so the two stages expire
            // independently.
            val isSceneExpired = System.currentTimeMillis() - lastSceneDialogTime > 86400000L

            val ctx2 = SuperPowerApplication.getInstance()
            val sceneData = ActivityPermissions.config
            if (!PermissionUtils.hasPermissions(ctx2, *sceneData.permissions()) && isSceneExpired) {
                AppState.getInstance().markSceneDialogShown()

                binding.apply {
                    tvPermissionTitle.text = sceneData.title()
                    tvPermissionDesc.text = sceneData.description()
                    ViewUtils.setVisible(cvPermission, true)
                }

                // Blocks fetchUserData the same way as the step stage does.
                idle = false
                PermissionUtils.requestInFragment(
                    this@HomeFragment,
                    sceneData.title() + StringResolver.decode("") + sceneData.description(),
                    sceneData.requestMessage(),
                    *sceneData.permissions(),
                    onGranted = {
                        binding.root.post {
                            checkSensorPermission()
                        }
                    },
                    onDenied = {
                        binding.root.post {
                            checkSensorPermission()
                        }
                    }
                )
                return
            }
        }

        // 所有权限已经处理完或不需要处理
        ViewUtils.setVisible(binding.cvPermission, false)
        // idle must be true before the posted call runs, because fetchUserData returns immediately
        // otherwise. Posting through a view runs it on the main thread after 100 ms.
        idle = true
        binding.ivLoadingEntry.postDelayed({
            fetchUserData()
        }, 100L)
        // Posted on every pass that reaches this point, including each re-entry that finds nothing
        // left to ask.
        AppEventBus.getDefault().post(HomeReadyEvent())
    }

    /**
     * Refreshes the coin text without animation. It is also called directly from onLazyLoad and
     * from two event handlers, not only by the base class.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        updateCoinDisplay(false)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // The chain may finish here and post fetchUserData with a 100 ms delay. The click
        // listeners below are bound in this same call, so they exist before that posted work runs.
        checkSensorPermission()
        startHeartBeat()
        onFirstResume()
        registerCallbacks()

        binding.tvTitle.text = StringResolver.decode("")
        binding.tvSubtitle.text = StringResolver.decode("")
        binding.tvTip.text = StringResolver.decode("")
        binding.tvRewardTitle.text = StringResolver.decode("")
        binding.tvRewardDesc.text = StringResolver.decode("")

        binding.layoutTop.ivMusic.isSelected = musicEnabled
        binding.layoutTop.tvWithdraw.text = StringResolver.decode("")
        binding.layoutTop.ivMusic.setOnClickListener { onMusicToggleClick() }

        val banner: ImageView = binding.ivBanner
        val bannerContext = binding.ivBanner.context
        val bannerUrl = StringResolver.decode("")
        // The view's current drawable serves as the placeholder only when it is non-null; load
        // failures go to ImageLoadErrorReporter with the URL.
        val bannerPlaceholder = DrawableUtils.fromView(banner)
        val bannerOptions = ImageOptions()
        val bannerRequest: ImageRequest<Drawable> = ImageLoader.with(bannerContext)
            .load(bannerUrl)
            .options(bannerOptions)
        if (bannerPlaceholder != null) {
            bannerRequest.placeholder(bannerPlaceholder)
        }
        bannerRequest.listener(ImageLoadErrorReporter<Drawable>(bannerUrl)).into(banner)

        binding.tvCheckInCount.text = AppState.getInstance().checkInCount().toString()

        binding.ivShark.setOnClickListener { onSharkClick() }
        binding.ivRedPkgRain.setOnClickListener { onRedPkgRainClick() }
        // A one-element list keeps the same binding form for each withdraw trigger.
        listOf(
            binding.layoutTop.tvWithdraw
        ).forEach {
            it.setOnClickListener {
                onWithdrawClick()
            }
        }
        // Binds the floating packet and the three bubbles to the view lifecycle, not the fragment
        // lifecycle.
        binding.floatRedPacket.bindLifecycle(viewLifecycleOwner.lifecycle)
        binding.bubbleFirst.bindLifecycle(viewLifecycleOwner.lifecycle)
        binding.bubbleSecond.bindLifecycle(viewLifecycleOwner.lifecycle)
        binding.bubbleThird.bindLifecycle(viewLifecycleOwner.lifecycle)
        ViewUtils.setVisible(binding.floatRedPacket, true)
        binding.redPacketEntry.playAnimation()
        binding.redPacketEntry.setOnClickListener { onOpenRedPacketClick() }
        binding.floatRedPacket.setOnClickListener { onFloatLayoutClick() }
        listOf(
            binding.bubbleFirst,
            binding.bubbleSecond,
            binding.bubbleThird,
        ).forEachIndexed { index, bubble ->
            bubble.setOnClickListener {
                onBubbleClick(index, bubble)
            }
        }

        binding.ivLoadingEntry.setOnClickListener { onLoadingClick() }
        binding.layoutTop.ivUser.setOnClickListener { onTaskClick() }
        binding.clWithdraw.setOnClickListener { onAdBoxClick() }

        val largeRedPacket: View = binding.clLargeRedPacket
        // Only accepted clicks update the stored time. Example: taps at 1000, 1200 and 1400 ms
        // give 1000 accepted, 1200 ignored (200 ms) and 1400 accepted (400 ms since the last
        // accepted tap).
        largeRedPacket.setOnClickListener {
            val time = System.currentTimeMillis()
            // 300ms 内的重复点击不响应，Checkable 控件除外
            if (time - ViewUtils.lastClickTime(largeRedPacket) <= 300L && largeRedPacket !is Checkable) {
                return@setOnClickListener
            }
            ViewUtils.setLastClickTime(largeRedPacket, time)
            EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
            LavLargeRedPacketDialog.newInstance(StringResolver.decode(""))
                .show(
                    childFragmentManager, System.currentTimeMillis().toString()
                )
        }

        binding.clClaim.setOnClickListener { onClaimClick() }

        val shopping: View = binding.clShopping
        shopping.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - ViewUtils.lastClickTime(shopping) <= 300L && shopping !is Checkable) {
                return@setOnClickListener
            }
            ViewUtils.setLastClickTime(shopping, time)
            // Requires the host to be MainActivity, which switches to the shop tab; tracking
            // happens only after the switch.
            if (activity != null) {
                (activity as MainActivity).showShopTab()
                EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
            }
        }

        val shoppingIcon: View = binding.ivShopping
        // Same 300 ms rule as the shopping card, but the icon keeps its own last-click time, so a
        // tap on one view does not block the other.
        shoppingIcon.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - ViewUtils.lastClickTime(shoppingIcon) <= 300L && shoppingIcon !is Checkable) {
                return@setOnClickListener
            }
            ViewUtils.setLastClickTime(shoppingIcon, time)
            if (activity != null) {
                (activity as MainActivity).showShopTab()
                EventTracker.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
            }
        }

        // One full 0-to-360 turn takes 5000 ms with a linear interpolator, so the light turns at a
        // steady 72 degrees per second and repeats without end until onDestroy cancels it.
        val animator = ObjectAnimator.ofFloat(binding.ivRotateLight, StringResolver.decode(""), 0f, 360f).apply {
            duration = 5000L
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        rotateAnimator = animator
        rotateAnimator.start()

        context?.let { ctx ->
            val iv: ImageView = binding.ivShopping
            val url = StringResolver.decode("")

            val placeholder = DrawableUtils.fromView(iv)
            val requestOptions = ImageOptions()

            val request: ImageRequest<Drawable> = ImageLoader.with(ctx)
                .load(url)
                .options(requestOptions)
            if (placeholder != null) {
                request.placeholder(placeholder)
            }
            // Same loading rule as the banner: the placeholder is used only if the view already
            // has a drawable, and errors are reported with the URL.
            request.listener(ImageLoadErrorReporter<Drawable>(url)).into(iv)
        }
    }

    fun registerCallbacks() {
        // Both callbacks only log, so the config load result changes nothing on this screen.
        ConfigLoader.load(
            { logTag() },
            { logTag() }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppCashUpdateEvent(event: AppCashUpdateEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetChangeEvent(event: NetChangeEvent) {
        // A network change is treated like a red packet update, which animates the coin text.
        onRedPkgUpdateEvent(RedPkgUpdateEvent())
    }

    /**
     * Type 1 opens a red packet dialog and type 2 a charge dialog, both set to open by themselves
     * with the event's extra. Type 3 shows the notification dialog and type 4 launches the task
     * guide. Other types, or a detached fragment, do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scheduledTask(eventScheduledTask: ScheduledTaskEvent) {
        activity?.run {
            when (eventScheduledTask.type) {
                1 -> {
                    val dialog = CommonRedPacketOpenDialog.newInstance(TimeUtils.now(), StringResolver.decode(""))
                    dialog.setAutoOpen(true, eventScheduledTask.extra)
                    dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
                }

                2 -> {
                    val dialog = CommonRedPacketChargeDialog.newInstance(
                        TimeUtils.now(), StringResolver.decode(""), StringResolver.decode("")
                    )
                    dialog.setAutoOpen(true, eventScheduledTask.extra)
                    dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
                }

                3 -> {
                    val dialog = OpenNotificationDialog.newInstance()
                    dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
                }

                4 -> {
                    TaskGuideLauncher.launch(
                        this@HomeFragment.activity, StringResolver.decode("")
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateChangeEvent(event: DateChangeEvent) {
        // Refreshes only the coin text. The daily counter reset in onCreate does not run again on
        // a date change.
        if (::binding.isInitialized) {
            binding.run {
                onFirstResume()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here, not when the view is destroyed, because it was created in
        // onCreate and so lives as long as the fragment.
        RaffleRefresher.unregister(raffleListener)
        bgmPlayer?.release()
        bgmPlayer = null

        if (::rotateAnimator.isInitialized && rotateAnimator.isRunning) {
            rotateAnimator.cancel()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTotalNumber(event: RefreshTotalNumberEvent) {
        // The total is stored first, but the text is then read back through
        // WalletManager.getBalance rather than from event.total.
        AppPrefs.setTotalAmount(event.total)
        binding.layoutTop.tvCoin.text = formatRatio(WalletManager.getBalance(), 10000L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRedPkgReduceEvent(event: UserRedPkgReduceEvent) {
        // Refreshes without animation, unlike onRedPkgUpdateEvent.
        onFirstResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedPkgUpdateEvent(event: RedPkgUpdateEvent) {
        updateCoinDisplay(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshBottomTaskProgress(event: RefreshBottomTaskProgressEvent) {
        updateLayoutVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdBoxWithdrawDialogEvent(event: AdBoxWithdrawDialogEvent) {
        showAdBoxWithdrawDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedPacketFlyAnimEndEvent(event: RedPacketFlyAnimEndEvent) {
        StringResolver.decode("")
        logTag()
    }

    override fun onResume() {
        super.onResume()
        // isPlaying != true also holds for a null player, and start on a null player is then a
        // no-op through ?.
        if (bgmPlayer?.isPlaying != true && musicEnabled) bgmPlayer?.start()
        ResumeTracker.track(this@HomeFragment)

        val currentIndex = (activity as? MainActivity)?.currentTabIndex() ?: -1
        // Same check as the focus listener, so a pending task also runs when the tab resumes while
        // already focused.
        if (windowFocused && currentIndex == 0) {
            pendingTask?.run()
            pendingTask = null
        }

        updateLayoutVisibility()
        HomeVisibilityTracker.setVisible(true)
        HomeVisibilityTracker.onShow()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only if playing and enabled; when music is disabled, the toggle has already
        // paused it.
        if (bgmPlayer?.isPlaying == true && musicEnabled) bgmPlayer?.pause()
        HomeVisibilityTracker.setVisible(false)
        HomeVisibilityTracker.onHide()
    }

    companion object {
        /**
         * Builds the fragment with no arguments, so all state comes from the singletons it reads.
         */
        fun createFragment(): HomeFragment {
            return HomeFragment()
        }
    }
}
