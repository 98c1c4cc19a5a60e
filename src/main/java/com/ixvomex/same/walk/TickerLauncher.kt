package com.ixvomex.same.walk

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object TickerLauncher {
    fun launchTicker(
        lifecycleOwner: LifecycleOwner,
        start: Long,
        step: Long,
        onTick: (Long) -> Unit,
        onError: (() -> Unit)?,
    ): Job {
        return lifecycleOwner.lifecycleScope.launch {
            flow {
                for (i in start downTo 0 step step) {
                    emit(i)
                    delay(step)
                }
            }.onEach {
                onTick(it)
            }
                .onCompletion {
                    if (it !is CancellationException) {
                        onError?.invoke()
                    }
                }
                .collect()
        }
    }
}
