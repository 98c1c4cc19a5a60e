/*
 * Packs a channel outcome into one untyped field: any value that is not a Failed is a success,
 * Failed marks a failure, and Closed, a subclass of Failed, also carries the closing cause.
 */
package com.ixvomex.same.walk

import kotlinx.coroutines.InternalCoroutinesApi

@JvmInline
value class ChannelResult<out T> @PublishedApi internal constructor(private val value: Any?) {
    open class Failed {
        override fun toString(): String = "Failed"
    }

    class Closed(
        @JvmField
        val cause: Throwable?
    ) : Failed() {
        override fun equals(other: kotlin.Any?): kotlin.Boolean = other is Closed && cause == other.cause

        /**
         * A null cause hashes to 0, which matches equals treating two null causes as equal.
         */
        override fun hashCode(): Int = cause.hashCode()

        override fun toString(): String = "Closed(" + cause + ")"
    }

    val isClosed: kotlin.Boolean
        get() = value is Closed

    fun exceptionOrNull(): Throwable? = (value as? Closed)?.cause

    fun getOrThrow(): kotlin.Any? {
        // A success returns its value and a Closed with a cause throws that cause; a plain failure
        // or a Closed with no cause ends in error, which throws IllegalStateException.
        if (value !is Failed) return value
        if (value is Closed) value.cause?.let { throw it }
        error(message = "Trying to call 'getOrThrow' on a failed channel result: " + value)
    }

    override fun toString(): String = when (value) {
        is Closed -> value.toString()
        else -> "Value(" + value + ")"
    }

    @InternalCoroutinesApi
    companion object Factory {
        private val FAILED: Failed = Failed()

        @InternalCoroutinesApi
        fun <E> success(value: E): ChannelResult<E> = ChannelResult(value)

        @InternalCoroutinesApi
        fun <E> failed(): ChannelResult<E> = ChannelResult(FAILED)

        @InternalCoroutinesApi
        fun <E> closed(cause: Throwable?): ChannelResult<E> = ChannelResult(Closed(cause))
    }
}
