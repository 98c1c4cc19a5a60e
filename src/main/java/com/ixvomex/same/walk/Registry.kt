package com.ixvomex.same.walk

/**
 * The pop-up pages' named settings. The lucky red packet and the sport reward pages look up their countdown here
 * (under a hidden name); nothing in the tree registers one, so each lookup finds the CountDown default, -1, and the
 * page shows no countdown.
 */
object Registry {
    fun find(name: String): Any = CountDown()
}
