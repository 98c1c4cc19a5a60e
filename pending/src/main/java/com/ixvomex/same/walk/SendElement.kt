/*
 * Queued send that holds one element and a suspended sender, resuming it in two phases:
 * tryResumeSend claims the continuation, then completeResumeSend finishes it.
 */
package com.ixvomex.same.walk

import kotlin.coroutines.resumeWithException
import kotlin.jvm.JvmField

internal open class SendElement<E>(
    val element: E,
    @JvmField val continuation: CancellableContinuation<Unit>
) : SendNode() {
    override fun getPollResult(): E = element

    override fun resumeSendClosed(closed: ClosedNode<*>) = continuation.resumeWithException(closed.sendException)

    override fun tryResumeSend(idempotent: LinkedListNode.PrepareOp?): Symbol? {
        // A null token means the continuation could not be resumed, so null is returned and
        // finishPrepare is skipped.
        val token = continuation.tryResume(Unit, idempotent?.desc)
            ?: return null
        if (ASSERTIONS_ENABLED && token !== RESUME_TOKEN) throw AssertionError()
        idempotent?.finishPrepare()
        return RESUME_TOKEN
    }

    override fun completeResumeSend() = continuation.completeResume(RESUME_TOKEN)

    override fun toString(): String = "$classSimpleName@$hexAddress(${getPollResult()})"
}
