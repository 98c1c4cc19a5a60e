/*
 * Runs a raffle animation on the main thread: a highlight steps around eight image views while
 * lights blink, and a draw request to RaffleRepository decides the result. startRaffle must run
 * first because it sets the binding and callback that the runnables read. The draw handler clears
 * running no sooner than three seconds after the start; stepping then slows and stops on the
 * top-right or bottom-left view and reports the win and reward through Callback. requestPrize
 * claims the prize separately, and resetChances and targetStep manage chance limits in AppPrefs.
 * All state lives in singleton fields shared by these calls.
 */
package com.ixvomex.same.walk

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.pelvivel.superpower.R
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.databinding.DialogRaffleBinding

object RaffleDialog2 {
    /**
     * Main-looper handler that runs the step and blink runnables, so every view change happens on
     * the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Index 0 to 7 of the highlighted view in advanceStep's clockwise array; roundCount counts
     * completed laps and lengthens the step delay.
     */
    private var step: Int = 0
    private var roundCount: Int = 0
    private var startTime: Long = 0
    /**
     * True while the draw result is pending; once it is cleared, advanceStep stops at the next
     * step 2 or 6.
     */
    private var running: Boolean = false
    private val helper by lazy { SoundPlayer2(SuperPowerApplication.getInstance()) }

    private var callback: Callback? = null

    /**
     * Set when the draw completes and read by onPrizeSelected for the callback.
     */
    private var rewardAmount: Double = 0.0
    private var lastWin: Boolean = false

    /**
     * Set by startRaffle; reading it earlier, as the runnables do, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogRaffleBinding

    /**
     * Chooses which half of the lights is dimmed; it flips on every blink pass.
     */
    private var blinkPhase: Boolean = false

    private val TAG = StringDecoder.decode("")

    interface Callback {
        fun onPrizeResult(won: Boolean, reward: Double, winningView: ImageView)
    }

    private val stepRunnable = Runnable { advanceStep() }

    /**
     * Shows the drawing views, starts the stepping and blinking loops, then requests a draw whose
     * result is applied no sooner than three seconds after the start.
     */
    fun startRaffle(binding: DialogRaffleBinding, callback: Callback) {
        running = true
        this.binding = binding
        ViewUtils.show(binding.drawingLayout)
        ViewUtils.show(binding.drawingCover)
        ViewUtils.show(binding.ivCenter)
        startTime = System.currentTimeMillis()
        handler.post(stepRunnable)
        startBlink()
        RaffleDialog2.callback = callback
        RaffleRepository.draw(object : ResultHandler<Double> {
            override fun onResult(reward: Double) {
                val elapsed = System.currentTimeMillis() - startTime
                // Waits out the rest of a three-second minimum spin: an elapsed time of 1200 ms
                // gives 1800 ms, and 3500 ms gives 0.
                var delayRemaining = if (elapsed > 3000) 0L else 3000 - elapsed
                val ts = StringDecoder.decode("") + reward + StringDecoder.decode("") + delayRemaining
                StringDecoder.decode("")
                handler.postDelayed({ applyResult(reward) }, delayRemaining)
            }

            private fun applyResult(reward: Double) {
                running = false
                // Any positive reward counts as a win; 0.0 or less is a loss.
                lastWin = reward > 0
                rewardAmount = reward
            }

            override fun onMessage(s: String?) {
                val msg = StringDecoder.decode("") + s
                StringDecoder.decode("")
            }

            // A failed draw still ends the spin after the same three-second minimum and is
            // reported as a loss, with rewardAmount left at its previous value.
            override fun onError(error: ErrorMessage?) {
                val msg1 = StringBuilder()
                msg1.append(StringDecoder.decode("")).append(error?.code).append(StringDecoder.decode(""))
                msg1.append(error?.message)
                msg1.toString()
                StringDecoder.decode("")
                val elapsed = System.currentTimeMillis() - startTime
                var delayRemaining = if (elapsed > 3000) 0L else 3000 - elapsed
                val ts = StringDecoder.decode("") + delayRemaining
                StringDecoder.decode("")
                handler.postDelayed({
                    running = false
                    lastWin = false
                }, delayRemaining)
            }
        })
    }

    /**
     * Refreshes rewards on every result and records stats only on success; a false result maps to
     * code 10001, and an error with no code maps to 10002.
     */
    fun requestPrize(onSuccess: () -> Unit, onFailure: (Int, String) -> Unit) {
        RaffleRepository.claimPrize(object : ResultHandler<Boolean> {
            override fun onResult(success: Boolean) {
                RewardSync.refresh()
                if (success) {
                    StatsTracker.recordClaim()
                    StatsTracker.recordReward()
                    onSuccess()
                } else {
                    onFailure(10001, StringDecoder.decode(""))
                }
            }

            override fun onMessage(s: String?) {}

            override fun onError(error: ErrorMessage?) {
                val msg = StringBuilder()
                msg.append(StringDecoder.decode("")).append(error?.code).append(StringDecoder.decode(""))
                msg.append(error?.message).append(StringDecoder.decode(""))
                msg.append(error?.detail).toString()
                StringDecoder.decode("")
                onFailure(error?.code ?: 10002, error?.message ?: "")
            }
        })
    }

    private fun startBlink() {
        handler.post(blinkRunnable)
    }

    /**
     * Reschedules the blink every 300 ms, so the loop runs until onPrizeSelected removes
     * blinkRunnable.
     */
    private fun toggleBlink() {
        blinkPhase = !blinkPhase
        handler.postDelayed(blinkRunnable, 300L)
    }

    /**
     * With the phase true, odd-indexed lights drop to 0.3 alpha and even ones stay at 1.0; the
     * next pass swaps them.
     */
    private val blinkRunnable = Runnable {
        val b = binding
        val container = b.lightsContainer
        for (i in 0 until container.childCount) {
            val v = container.getChildAt(i)
            if (blinkPhase) v.alpha = if (i % 2 == 1) 0.3f else 1.0f
            else v.alpha = if (i % 2 == 0) 0.3f else 1.0f
        }
        toggleBlink()
    }

    /**
     * A getter with a side effect: each read restores every light to full alpha, which is how
     * onPrizeSelected ends the blink.
     */
    private val resetAlpha: Unit
        get() {
            val b = binding
            val container = b.lightsContainer
            for (i in 0 until container.childCount) {
                val v = container.getChildAt(i)
                v.alpha = 1.0f
            }
        }

    val chanceCount: Int get() {
        return AppPrefs.chanceCount
    }

    /**
     * Zeroes the used chances, bumps resetCount and raises the limit by the configured increment
     * for each reset; an initial limit of 5, an increment of 2 and a resetCount of 3 give 11. A
     * NumberFormatException falls back to 5, and observers are notified afterwards.
     */
    fun resetChances() {
        AppPrefs.chanceCount = 0
        AppPrefs.resetCount = AppPrefs.resetCount + 1
        try {
            val config = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.CHAONENG_CONFIG)
            AppPrefs.chanceLimit = config.initialLimit + config.limitIncrement * AppPrefs.resetCount
        } catch (e: NumberFormatException) {
            AppPrefs.chanceLimit = 5
        }
        ChanceObserver.notifyChanged()
    }

    /**
     * Shows only the view at step, then either stops or advances; the stop is checked before
     * advancing, so the winning view is the one just shown.
     */
    private fun advanceStep() {
        val b = binding
        val views = arrayOf(b.ivTopLeft, b.ivTop, b.ivTopRight, b.ivRight, b.ivBottomRight, b.ivBottom, b.ivBottomLeft, b.ivLeft)
        for (i in views.indices) {
            if (step == i) ViewUtils.show(views[i])
            else ViewUtils.hide(views[i])
        }
        if (!running && (step == 2 || step == 6)) {
            onPrizeSelected()
            helper.play(R.raw.raffle_stop)
            return
        }
        // Wraps 7 back to 0 and counts a completed lap.
        step = if (step == 7) {
            roundCount++
            0
        } else step + 1
        val ts = StringDecoder.decode("") + step

        // While running, the delay is 50 ms plus one per lap (lap 3 gives 53 ms); after the result
        // it steps every 130 ms until it reaches 2 or 6.
        val nextDelay = if (running) 30L + (roundCount + 20L) else 130L
        postStep(nextDelay)
    }

    private fun postStep(delay: Long) {
        handler.postDelayed(stepRunnable, delay)
    }

    /**
     * -1 marks an unset limit: the first read stores and returns the config's initialLimit, and
     * later reads return the stored value.
     */
    val targetStep: Int get() {
        if (AppPrefs.chanceLimit == -1) {
            val config = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.CHAONENG_CONFIG)
            AppPrefs.chanceLimit = config.initialLimit
            return config.initialLimit
        }
        return AppPrefs.chanceLimit
    }

    private fun onPrizeSelected() {
        // Both loops reschedule themselves, so their pending posts are removed before the result
        // is reported.
        handler.removeCallbacks(stepRunnable)
        handler.removeCallbacks(blinkRunnable)
        // Only steps 2 and 6 reach here, and they map to the top-right and bottom-left views.
        val winningView = if (step == 2) binding.ivTopRight else binding.ivBottomLeft
        resetAlpha
        callback?.onPrizeResult(lastWin, rewardAmount, winningView)
    }
}
