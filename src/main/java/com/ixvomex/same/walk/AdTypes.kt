package com.ixvomex.same.walk

/* The names under which screens use the ad layer's listener and result types. */

typealias SimpleAdListener = AdListener
typealias AdEventListener = AdListener
typealias AdError = ResultStatus
typealias NativeAdContainer = NativeAdViewBinder
typealias AdCallback = RewardAdListener
typealias AdLoadListener = RewardAdListener
typealias RewardVideoListener = RewardAdListener
typealias AdResultModel = RewardResult
