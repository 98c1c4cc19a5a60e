/*
 * Send element that, once resumed, passes its element to block through callUndeliveredElement
 * using the waiting continuation's context.
 */
package com.ixvomex.same.walk

import kotlin.jvm.JvmField

internal class SendBlock<E>(
    element: E,
    continuation: CancellableContinuation<Unit>,
    @JvmField val block: (E) -> Unit
) : SendElement<E>(element, continuation) {
    override fun tryResume(): Boolean {
        if (!super.tryResume()) return false
        runBlock()
        return true
    }

    override fun runBlock() = callUndeliveredElement(block, getPollResult(), continuation.context)
}
