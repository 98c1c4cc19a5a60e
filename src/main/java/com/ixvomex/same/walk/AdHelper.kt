package com.ixvomex.same.walk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.ad.FLAdLoader
import java.util.Random

/** The quiz's ads and the animations around them. */
object AdHelper {
    /** A reward is offered after this many right answers in a row. */
    const val RIGHT_ANSWERS_PER_REWARD = 3

    private val UNIT = StringDecoder.decode("")
    private var rightAnswers = 0
    private var animatedImage: View? = null

    /** Counts a right answer; true when it completes a run that earns the reward offer (the run then starts over). */
    fun isAdReady(): Boolean {
        rightAnswers++
        if (rightAnswers < RIGHT_ANSWERS_PER_REWARD) {
            return false
        }
        rightAnswers = 0
        return true
    }

    /** A wrong answer breaks the run. */
    fun resetAdState() {
        rightAnswers = 0
    }

    /** Puts the right and the wrong answer on the two options in a random order. */
    fun bindOptions(question: QuestionItem, first: TextView, second: TextView, onRight: (TextView) -> Unit, onWrong: (TextView) -> Unit) {
        val rightFirst = Random().nextBoolean()
        val right = if (rightFirst) first else second
        val wrong = if (rightFirst) second else first
        right.text = question.rightAnswer
        wrong.text = question.wrongAnswer
        right.setOnClickListener { onRight(right) }
        wrong.setOnClickListener { onWrong(wrong) }
    }

    /** Turns [view] with [animator] (its value is the angle) and starts it. */
    fun bindAnimator(animator: ValueAnimator, view: View) {
        animator.addUpdateListener { view.rotation = it.animatedValue as Float }
        animator.start()
    }

    /** Plays the animation once, then [onEnd]. */
    fun playLottie(view: LottieAnimationView, owner: LifecycleOwner, onEnd: () -> Unit) {
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.removeAnimatorListener(this)
                onEnd()
            }
        })
        view.playAnimation()
        owner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = view.cancelAnimation()
        })
    }

    /** Moves [view] vertically from [from] to [to]. */
    fun animateSlide(view: View, from: Float, to: Float, duration: Long, onFinished: (() -> Unit)? = null) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to).apply {
            this.duration = duration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onFinished?.invoke()
                }
            })
            start()
        }
    }

    /** The coin text pops up once. */
    fun showTextAnim(context: Context?, view: View) {
        view.startAnimation(pop(1))
    }

    /** The red packet pulses until [hideAd]. */
    fun showImageAnim(context: Context?, view: View) {
        hideAd()
        animatedImage = view
        view.startAnimation(pop(Animation.INFINITE))
    }

    fun hideAd() {
        animatedImage?.clearAnimation()
        animatedImage = null
    }

    private fun pop(repeats: Int) = ScaleAnimation(
        1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
    ).apply {
        duration = 300L
        repeatCount = repeats
        repeatMode = Animation.REVERSE
    }

    /** Shows an interstitial when there is a screen for it; [onClosed] runs when it is over. */
    fun tryShowAd(activity: Activity?, onClosed: () -> Unit): Boolean {
        if (activity == null || activity.isFinishing) {
            return false
        }
        showInterstitialAd(activity, null, onClosed)
        return true
    }

    /** An interstitial: a click on it is the jump ([onAdJump]); [onAdDismiss] when it is closed or could not show. */
    fun showInterstitialAd(activity: Activity?, onAdJump: (() -> Unit)?, onAdDismiss: (() -> Unit)?) {
        FLAdLoader.showInterstitial(activity, UNIT, object : AdListener() {
            override fun onAdClicked() {
                onAdJump?.invoke()
            }

            override fun onAdClosed() {
                onAdDismiss?.invoke()
            }

            override fun onAdShowFailed(status: ResultStatus?) {
                onAdDismiss?.invoke()
            }

            override fun onAdError(status: ResultStatus?) {
                onAdDismiss?.invoke()
            }
        })
    }

    /** A reward video: [onReward] when it was watched to its end and closed, [onFail] when not. */
    fun showRewardAd(activity: Activity?, onReward: () -> Unit, onFail: () -> Unit) =
        showRewardVideoAd(activity, UNIT, "", onFail, onReward, onFail)

    fun showVideoAd(activity: Activity?, onReward: () -> Unit, onFail: () -> Unit) = showRewardAd(activity, onReward, onFail)

    /** A reward video of [unitId]: [onAdClose] when it closes, [onAdFail] when it could not be shown. */
    fun showRewardVideoAd(activity: Activity?, unitId: String, scene: String, onAdFail: (() -> Unit)?, onAdClose: (() -> Unit)?) =
        showRewardVideoAd(activity, unitId, scene, onAdFail, onAdClose, onAdClose)

    private fun showRewardVideoAd(
        activity: Activity?,
        unitId: String,
        scene: String,
        onAdFail: (() -> Unit)?,
        onRewarded: (() -> Unit)?,
        onNoReward: (() -> Unit)?,
    ) {
        var rewarded = false
        RewardAdLoader.load(activity, unitId, object : RewardAdListener {
            override fun onReward(resultModel: AdResultModel?) {
                rewarded = true
            }

            override fun onAdClose() {
                (if (rewarded) onRewarded else onNoReward)?.invoke()
            }

            override fun onNoAd() {
                onAdFail?.invoke()
            }

            override fun onError() {
                onAdFail?.invoke()
            }

            override fun onAdShowFailed() {
                onAdFail?.invoke()
            }
        }, false, 0L)
    }

    /** A native ad in [container]. */
    fun loadNativeAd(activity: Activity?, unitId: String, scene: String, container: ViewGroup) =
        AdUtils.loadBannerAd(activity, unitId, scene, container)

    /** Opens [url] in the browser; an empty address opens nothing. */
    fun openUrl(activity: Activity?, url: String) {
        if (activity == null || url.isEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
