package com.ixvomex.same.walk

import java.util.concurrent.locks.LockSupport

internal abstract class ThreadEventLoop : iS() {
    protected abstract val thread: Thread

    protected fun unparkIfNeeded() {
        val thread = thread
        if (Thread.currentThread() !== thread) {
            ThreadWakers.current()?.wake(thread) ?: LockSupport.unpark(thread)
        }
    }

    protected open fun scheduleDelayed(timeMillis: Long, node: TaskQueue.TaskNode) {
        SchedulerHolder.defaultScheduler.schedule(timeMillis, node)
    }
}
