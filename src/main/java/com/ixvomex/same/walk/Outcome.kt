package com.ixvomex.same.walk

/**
 * A request's outcome as the quiz view model passes it down its stream: either the value itself or the [Failure] that
 * [OutcomeFactory.failure] makes. The value travels unwrapped; [box] wraps it for the stream and [unbox] takes it out.
 */
class Outcome<out T> private constructor(private val value: Any?) {
    fun unbox(): Any? = value

    /** A failed request's error, in place of its value. */
    class Failure(val exception: Throwable)

    companion object {
        /** The outcome of a value: the value itself (a [Failure] stays one). */
        fun create(value: Any?): Any? = value

        fun <T> box(value: Any?): Outcome<T> = Outcome(value)

        fun isSuccess(value: Any?): Boolean = value !is Failure

        fun exceptionOrNull(value: Any?): Throwable? = (value as? Failure)?.exception
    }
}

object OutcomeFactory {
    fun failure(exception: Throwable): Any = Outcome.Failure(exception)
}
