/*
 * Wraps one request, built from a RequestContext's config, as a runnable that can be cancelled
 * before or after it starts. run() can merge a built cookie into the Cookie header and stamps
 * timing fields. It then passes the request with a TaskListener to a session call and keeps the
 * returned Cancelable. cancel() sets a volatile flag that run() checks first, and it cancels any
 * handle already stored. Static accessors let other code read and update the retry and attempt
 * counters.
 */
package com.ixvomex.same.walk;

import android.text.TextUtils;

import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.util.StringUtils;

/**
 * Sends a request, adding cookies when the request needs them; can be cancelled.
 */
public class CancelableRequestTask implements CancelableRunnable {
    public Request request;
    public volatile boolean cancelled = false;
    public volatile Cancelable cancelable = null;
    public int retryCount = 0;
    public int attemptCount = 0;
    public RequestContext task;

    public CancelableRequestTask(RequestContext task) {
        this.task = task;
        this.request = task.config.createRequest();
    }

    public static int setRetryCount(CancelableRequestTask requestTask, int retryCount) {
        requestTask.retryCount = retryCount;
        return retryCount;
    }

    public static RequestContext getTask(CancelableRequestTask requestTask) {
        return requestTask.task;
    }

    /**
     * This is a post-increment, so it returns the count before this attempt and the first call
     * yields 0.
     */
    public static int getAndIncrementAttemptCount(CancelableRequestTask requestTask) {
        return requestTask.attemptCount++;
    }

    public static int getAttemptCount(CancelableRequestTask requestTask) {
        return requestTask.attemptCount;
    }

    public static int getRetryCount(CancelableRequestTask requestTask) {
        return requestTask.retryCount;
    }

    public static Request getRequest(CancelableRequestTask requestTask) {
        return requestTask.request;
    }

    @Override
    public void cancel() {
        // The flag is set first so that a run() that has not started yet returns at once. A handle
        // already stored is cancelled as well.
        cancelled = true;
        if (cancelable != null) {
            cancelable.cancel();
        }

    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        // An empty built cookie leaves the request untouched. An existing Cookie header is kept
        // and the new cookie is appended after "; ", so "a=1" plus "b=2" becomes "a=1; b=2".
        if (this.task.config.needsCookie()) {
            String cookie = CookieBuilder.build(this.task.config.getUrl());
            if (!TextUtils.isEmpty(cookie)) {
                Request.Builder builder = this.request.newBuilder();
                String cookieTmp = (String) this.request.getHeaders().get("Cookie");
                if (!TextUtils.isEmpty(cookieTmp)) {
                    cookie = StringUtils.concatString(cookieTmp, "; ", cookie);
                }
                builder.addHeader("Cookie", cookie);
                // Requests are rebuilt rather than changed, so the field must be replaced with the
                // new instance.
                this.request = builder.build();
            }
        }
        this.request.a.degraded = 2;
        // Records the milliseconds that passed between reqStart and this point.
        this.request.a.sendBeforeTime = System.currentTimeMillis() - this.request.a.reqStart;
        // The returned Cancelable is kept so that a later cancel() can forward to it.
        this.cancelable = anet.channel.session.b.a(this.request, new TaskListener(this));
    }
}
