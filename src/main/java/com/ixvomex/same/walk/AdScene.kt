package com.ixvomex.same.walk

/** Where a screen with an ad was opened from; [pageFrom] names it in the event reports. */
enum class AdScene {
    HOME_BANNER;

    val pageFrom: String get() = name
}
