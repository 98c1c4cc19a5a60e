/*
 * Starts a block on a continuation and, if starting throws, fails the continuation with that
 * exception. All three starters share one try/catch shape and send failures through
 * resumeWithException.
 */
package com.ixvomex.same.walk

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.InternalCoroutinesApi

object CoroutineUtils {

    // Hands the failure to the completion and then rethrows it.
    @JvmStatic
    fun resumeWithException(completion: Continuation<*>, exception: Throwable) {
        // The continuation is resumed first and the exception is then rethrown, so both the
        // continuation and the caller see the failure.
        completion.resumeWithException(exception)
        throw exception
    }

    @JvmStatic
    fun resumeCancellable(block: Continuation<Unit>, delegate: Continuation<*>) {
        try {
            zU.b(sO.c(block), Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithException(delegate, e)
        }
    }

    @InternalCoroutinesApi
    @JvmStatic
    fun <T> startCoroutine(block: aP<Continuation<T>, Any?>, completion: Continuation<T>) {
        try {
            zU.b(sO.c(sO.a(block, completion)), Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    @JvmStatic
    fun <R, T> startCoroutineWithReceiver(
        block: eP<R, Continuation<T>, Any?>,
        receiver: R,
        completion: Continuation<T>,
        onCompletion: aP<Throwable, Unit>? = null
    ) {
        try {
            // onCompletion defaults to null and is passed through unchanged; unlike the other
            // starters, this block also receives an explicit receiver.
            zU.b(sO.c(sO.b(block, receiver, completion)), Result.success(Unit), onCompletion)
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }
}
