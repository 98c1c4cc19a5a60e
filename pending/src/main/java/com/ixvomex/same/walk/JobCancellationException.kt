/*
 * Cancellation exception tied to a job, compared by message, job and cause, whose stack capture
 * and copying both depend on RECOVER_STACK_TRACES.
 */
package com.ixvomex.same.walk

import java.util.concurrent.CancellationException

public class JobCancellationException public constructor(
    message: String,
    cause: Throwable?,
    @JvmField
    public val job: Job
) : CancellationException(message), CopyableThrowable<JobCancellationException> {
    init {
        if (cause != null) initCause(cause)
    }

    /**
     * Returns null when recovery is off; otherwise the copy keeps the message and job and takes
     * this exception as its cause.
     */
    override fun createCopy(): JobCancellationException? {
        if (!RECOVER_STACK_TRACES) return null
        return JobCancellationException(message!!, this, job)
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException && other.message == message && other.job == job && other.cause == cause

    /**
     * Matches equals over message, job and cause; a null cause adds 0 to the hash.
     */
    override fun hashCode(): Int = (((message!!.hashCode() * 31) + job.hashCode()) * 31) + (cause?.hashCode() ?: 0)

    override fun toString(): String = "${super.toString()}; job=$job"

    override fun fillInStackTrace(): Throwable {
        if (RECOVER_STACK_TRACES) return super.fillInStackTrace()
        // Stack traces are only captured when stack trace recovery is enabled.
        stackTrace = emptyArray<StackTraceElement>()
        return this
    }
}
