package com.ixvomex.same.walk;

import anet.channel.bytes.ByteArray;
import anet.channel.session.b;
import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

/**
 * Hands a session's events for a CancelableRequestTask on to the task's NetworkCallback: the code and headers, each
 * body chunk numbered against the announced length, and the finish. A failed send is run again while retries remain;
 * a cancelled task hands nothing on.
 */
public class TaskListener implements b.Listener {
    private final CancelableRequestTask requestTask;
    private int index;
    private int total;

    public TaskListener(CancelableRequestTask requestTask) {
        this.requestTask = requestTask;
    }

    @Override
    public void onResponseCode(int code, Map<String, List<String>> headers) {
        if (requestTask.cancelled) {
            return;
        }
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if ("Content-Length".equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                total = Integer.parseInt(header.getValue().get(0).trim());
            }
        }
        CancelableRequestTask.getTask(requestTask).callback.onResponseCode(code, headers);
    }

    @Override
    public void onDataReceive(ByteArray data) {
        if (!requestTask.cancelled) {
            CancelableRequestTask.getTask(requestTask).callback.onDataReceived(index++, total, data);
        }
    }

    @Override
    public void onFinish(DefaultFinishEvent event) {
        if (requestTask.cancelled) {
            return;
        }
        if (event.getHttpCode() < 0 && CancelableRequestTask.getAndIncrementAttemptCount(requestTask)
                < CancelableRequestTask.getRetryCount(requestTask)) {
            requestTask.run();
            return;
        }
        CancelableRequestTask.getTask(requestTask).callback.onFinished(event);
    }
}
