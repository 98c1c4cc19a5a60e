package com.ixvomex.same.walk

/** Whether this process's launch still waits for the main screen to show. */
object LaunchState {
    @JvmStatic
    var pending = true
}
