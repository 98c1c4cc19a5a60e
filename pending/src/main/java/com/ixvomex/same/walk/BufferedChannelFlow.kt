/*
 * Adapts a publisher into a flow: collecting it hands the collector directly to the publisher.
 */
package com.ixvomex.same.walk

class BufferedChannelFlow<T>(
    private val publisher: BT<out T>,
    context: pO = qO.a,
    capacity: Int = -3,
    onBufferOverflow: bT = bT.SUSPEND
) : eU<T, T>(publisher = publisher, context = context, capacity = capacity, onBufferOverflow = onBufferOverflow) {
    /**
     * Returns a new instance over the same publisher with the requested settings, leaving this one
     * unchanged.
     */
    override fun withContext(
        context: pO,
        capacity: Int,
        onBufferOverflow: bT
    ): cU<T> = BufferedChannelFlow(publisher = publisher, context = context, capacity = capacity, onBufferOverflow = onBufferOverflow)

    override suspend fun collectTo(scope: CT<T>) {
        publisher.collect(subscriber = scope)
    }
}
