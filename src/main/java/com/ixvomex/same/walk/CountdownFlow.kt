package com.ixvomex.same.walk

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Counts down from [from] to 0, one number each [periodMillis]. */
fun countDownFlow(from: Int, periodMillis: Long): Flow<Int> = flow {
    for (i in from downTo 0) {
        emit(i)
        if (i > 0) delay(periodMillis)
    }
}

fun countdownFlow(from: Int, periodMillis: Long): Flow<Int> = countDownFlow(from, periodMillis)
