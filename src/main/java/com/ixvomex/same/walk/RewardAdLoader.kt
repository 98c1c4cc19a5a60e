package com.ixvomex.same.walk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ad.FLAdLoader

/**
 * Loads and shows a reward ad for a screen and reports it to a [RewardAdListener]. The ad comes from the ad SDK
 * ([FLAdLoader]). A reward ad watched to its end is either handed on with the server's grant ([RewardRequester]),
 * or, when the screen did not ask for the grant, kept as earned until a screen claims it ([fetchAdConfig],
 * [loadRewardAd]).
 */
object RewardAdLoader {
    /** The ad type of a reward ad in [AdConfigResponse]. */
    const val TYPE_REWARD = 2

    private val handler = Handler(Looper.getMainLooper())

    /** The codes of reward ads watched to their end whose reward no screen has claimed yet (one per code). */
    private val earned = LinkedHashSet<String>()

    @JvmStatic
    fun getInstance() = this

    /**
     * Shows the reward ad of [sceneId]. [throttleExposure] (the name the screens give it): the reward is held back
     * until the server has granted it, and handed on with the grant. When [timeoutMs] is above 0 and the ad has not
     * shown by then, the screen is told it failed and the ad is dropped.
     */
    fun load(
        activity: Activity?,
        sceneId: String,
        listener: RewardAdListener,
        throttleExposure: Boolean,
        timeoutMs: Long,
    ) {
        if (activity == null || activity.isFinishing) {
            listener.onAdUnavailable()
            return
        }
        val flow = Flow(sceneId, listener, throttleExposure)
        if (timeoutMs > 0) {
            handler.postDelayed(flow::timeOut, timeoutMs)
        }
        FLAdLoader.showRewardAd(activity, sceneId, flow)
    }

    fun loadAndShow(activity: Activity?, sceneId: String, listener: RewardAdListener, verify: Boolean, timeoutMs: Long) =
        load(activity, sceneId, listener, verify, timeoutMs)

    fun show(activity: Activity?, sceneId: String, listener: RewardAdListener, verify: Boolean, timeoutMs: Long) =
        load(activity, sceneId, listener, verify, timeoutMs)

    fun showRewardAd(activity: Activity?, sceneId: String, listener: RewardAdListener, verify: Boolean, timeoutMs: Long) =
        load(activity, sceneId, listener, verify, timeoutMs)

    /** The reward ads whose reward is waiting to be claimed. */
    fun fetchAdConfig(handler: ResultHandler<AdConfigResponse>) {
        val items = synchronized(earned) { earned.map { AdConfigResponse.Item(it, TYPE_REWARD) } }
        handler.onSuccess(AdConfigResponse(items))
    }

    /**
     * Claims the reward of a watched ad: true when the server granted it, false when no such reward was waiting; a
     * failed grant leaves the reward waiting.
     */
    fun loadRewardAd(adCode: String, index: Int, handler: ResultHandler<Boolean>) {
        if (!synchronized(earned) { earned.remove(adCode) }) {
            handler.onSuccess(false)
            return
        }
        RewardRequester.request(object : ResultHandler<RewardResult> {
            override fun onSuccess(data: RewardResult) = handler.onSuccess(true)

            override fun onFailure(error: ErrorMessage) {
                synchronized(earned) { earned.add(adCode) } // not granted: it stays to be claimed
                handler.onFailure(error)
            }
        })
    }

    private class Flow(
        private val sceneId: String,
        private val listener: RewardAdListener,
        private val verify: Boolean,
    ) : AdListener() {
        private var shown = false
        private var over = false

        fun timeOut() {
            if (!shown && !over) {
                over = true
                listener.onFailed()
            }
        }

        override fun onAdError(status: ResultStatus?) {
            if (!over) {
                over = true
                listener.onAdUnavailable()
            }
        }

        override fun onAdLoadFailed(status: ResultStatus?) {
            if (!over) {
                over = true
                listener.onFailed()
            }
        }

        override fun onAdShowFailed(status: ResultStatus?) {
            if (!over) {
                over = true
                listener.onAdShowFailed()
            }
        }

        override fun onAdShown(visible: Boolean) {
            if (!over && !listener.isActive()) {
                over = true
            }
            if (!over) {
                shown = true
                listener.onAdShown()
            }
        }

        override fun onAdFinished() {
            if (!shown) return
            if (!verify) {
                synchronized(earned) { earned.add(sceneId) }
                listener.onReward(null)
                return
            }
            RewardRequester.request(object : ResultHandler<RewardResult> {
                override fun onSuccess(data: RewardResult) = listener.onReward(data)

                override fun onFailure(error: ErrorMessage) = listener.onReward(null)
            })
        }

        override fun onAdClosed() {
            if (shown) {
                over = true
                listener.onAdClose()
            }
        }
    }
}

typealias AdLoader = RewardAdLoader
typealias RewardAdHelper = RewardAdLoader
typealias AdPlayer = RewardAdLoader
typealias RewardVideoHelper = RewardAdLoader
