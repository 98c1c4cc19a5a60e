package com.ixvomex.same.walk

import android.os.Handler
import android.os.Looper

/** Runs blocks on the main thread, after a delay. */
class TaskRunner private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun postDelayed(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMillis)
    }

    companion object {
        private val instance = TaskRunner()

        @JvmStatic
        fun getInstance() = instance
    }
}
