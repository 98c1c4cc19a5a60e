/*
 * Links a child job to parentJob: invoking the node with any cause calls the child's
 * parentCancelled, and a child's cancellation is forwarded to parentJob.
 */
package com.ixvomex.same.walk

import kotlin.jvm.JvmField

@Suppress("DEPRECATION_ERROR")
class ChildHandleNode(
    @JvmField
    val job: ChildJob
) : JobNode(), ChildHandle {
    override fun invoke(cause: Throwable?) = onCancel(cause)

    override val parent: Job get() = parentJob

    override fun childCancelled(cause: Throwable): Boolean = parentJob.childCancelled(cause)

    override fun onCancel(cause: Throwable?) {
        job.parentCancelled(parentJob)
    }
}
