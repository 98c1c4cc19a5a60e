package com.ixvomex.same.walk

/** An ad listener that hands the ad's click to [a] and its showing to [h]. */
open class A7 : AdListener() {
    open fun a() {}

    open fun h() {}

    override fun onAdClick() {
        super.onAdClick()
        a()
    }

    override fun onAdShow() {
        super.onAdShow()
        h()
    }
}
