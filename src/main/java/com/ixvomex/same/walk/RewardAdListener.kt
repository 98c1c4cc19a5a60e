package com.ixvomex.same.walk

/**
 * Follows one reward ad for a screen (see [RewardAdLoader]). The loader calls the first name of each event; each
 * hands on to the other names the screens use for it:
 * - [isActive] / [shouldKeepWaiting]: the screen still waits; when it no longer does, the ad is not shown
 * - [onAdShown] / [onShow]
 * - [onReward] / [onRewardVerify]: the ad was watched to its end, with the server's grant when one was asked for
 * - [onAdClose]
 * - [onAdUnavailable] / [onNoAd]: no ad can be shown here (no screen to show it on)
 * - [onFailed] / [onAdFailed] / [onError]: the ad did not load in time, or failed to load
 * - [onAdShowFailed]: the ad loaded but could not be shown
 */
interface RewardAdListener {
    fun shouldKeepWaiting(): Boolean = true

    fun isActive(): Boolean = shouldKeepWaiting()

    fun onAdShown() = onShow()

    fun onShow() {}

    fun onReward(resultModel: AdResultModel?) = onRewardVerify(resultModel)

    fun onRewardVerify(result: RewardResult?) {}

    fun onAdClose() {}

    fun onAdUnavailable() = onNoAd()

    fun onNoAd() {}

    fun onFailed() = onAdFailed()

    fun onAdFailed() = onError()

    fun onError() {}

    fun onAdShowFailed() {}
}
