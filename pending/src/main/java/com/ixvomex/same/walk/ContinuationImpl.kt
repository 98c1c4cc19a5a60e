/*
 * Continuation base that wraps itself through the context's interceptor once, caches that wrapper,
 * and on release hands the wrapper back to the interceptor and marks the cache finished.
 */
package com.ixvomex.same.walk

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
internal abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?,
) : BaseContinuationImpl(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * _context must be non-null here; the one-argument constructor copies completion's context, so
     * a null completion makes this getter throw.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * The wrapper is computed on the first call only; with no interceptor in the context, the
     * continuation itself is cached and returned.
     */
    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // Set even when nothing was intercepted, so later intercepted() calls return
        // CompletedContinuation instead of wrapping again.
        this.intercepted = CompletedContinuation
    }
}
