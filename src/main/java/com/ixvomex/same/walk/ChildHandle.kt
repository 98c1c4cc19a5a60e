/*
 * Handle a child holds to its parent job, exposing the parent and a way to report the child's
 * cancellation cause to it.
 */
package com.ixvomex.same.walk

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

@Deprecated(message = "This is internal API and may be removed in the future releases", level = DeprecationLevel.ERROR)
@InternalCoroutinesApi
public interface ChildHandle : DisposableHandle {
    public val parent: Job?

    @InternalCoroutinesApi
    public fun childCancelled(cause: Throwable): Boolean
}
