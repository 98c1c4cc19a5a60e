package com.ixvomex.same.walk

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ad.FLAdLoader

/**
 * The app's ad layer: started once with the app's settings, it shows the ads the screens ask for through the ad
 * SDK ([FLAdLoader], [RewardAdLoader]).
 */
object AdManager {
    private val handler = Handler(Looper.getMainLooper())
    private val params = LinkedHashMap<String, String?>()
    private var config: AdManagerConfig? = null
    private var loadErrors = 0

    /** One [showAd] may show an ad per [prepare]. */
    private var prepared = false

    @JvmStatic
    fun getInstance() = this

    fun putParam(key: String, value: String?) {
        params[key] = value
    }

    /** Starts the ad layer; the listeners hear of it on the main thread. The SDK stand-in starts at once. */
    fun init(application: Application, config: AdManagerConfig) {
        this.config = config
        log("init app=${config.appId} user=${config.userId} params=$params")
        handler.post {
            config.initListener?.onInitResult(InitResult.SUCCESS)
            config.readyListener?.onReady()
        }
    }

    /** The ad platform's remote config. The SDK stand-in has no config service, so the request fails. */
    @JvmStatic
    fun requestConfig(key: String?, handler: ResultHandler<String>) {
        log("config request ${key.orEmpty()}")
        handler.onFailure(ErrorMessage(-1, "no ad config service", "the ad SDK stand-in serves no remote config"))
    }

    fun reportLoadError(adId: String, adParams: String, errorCode: Int, errorMsg: String) {
        loadErrors++
        log("load error #$loadErrors $adId $adParams $errorCode $errorMsg")
    }

    private fun log(event: String) {
        config?.logger?.log(event)
    }

    fun prepare() {
        prepared = true
    }

    /** Shows a reward ad when one was prepared and there is a screen for it; [onDone] runs when it is over. */
    fun showAd(activity: Activity?, onDone: (() -> Unit)?): Boolean {
        if (!prepared || activity == null || activity.isFinishing) {
            return false
        }
        prepared = false
        RewardAdLoader.load(activity, "", object : RewardAdListener {
            override fun onAdClose() {
                onDone?.invoke()
            }

            override fun onError() {
                onDone?.invoke()
            }

            override fun onAdShowFailed() {
                onDone?.invoke()
            }
        }, false, 0L)
        return true
    }

    /**
     * Shows an interstitial ad. With no screen for it, [AdListener.onAdReady] tells the caller to go on without one.
     * When [timeoutMs] is above 0 and the ad has neither shown nor failed by then, the caller hears
     * [AdListener.onAdFailed].
     * An interstitial carries no reward, so [verify] (the reward loaders' grant request) asks for nothing here.
     */
    fun showInterstitial(activity: Activity?, unitId: String, listener: AdListener, verify: Boolean, timeoutMs: Long) {
        if (activity == null || activity.isFinishing) {
            listener.onAdReady()
            return
        }
        var settled = false // shown, failed or gone on without it: the timeout has nothing left to tell
        if (timeoutMs > 0) {
            handler.postDelayed({ if (!settled) listener.onAdFailed() }, timeoutMs)
        }
        FLAdLoader.showInterstitial(activity, unitId, object : AdListener() {
            override fun onAdShown(visible: Boolean) {
                settled = true
                listener.onAdShown(visible)
            }

            override fun onAdLoadFailed(status: ResultStatus?) = listener.onAdLoadFailed(status).also { settled = true }

            override fun onAdShowFailed(status: ResultStatus?) = listener.onAdShowFailed(status).also { settled = true }

            override fun onAdError(status: ResultStatus?) = listener.onAdReady().also { settled = true }

            override fun onAdClicked() = listener.onAdClicked()

            override fun onAdClosed() = listener.onAdClosed()
        })
    }

    /** The red packet's pulse while [owner] is resumed. */
    fun startAnimation(view: View, owner: LifecycleOwner) = view.startScaleAnim(owner)
}
