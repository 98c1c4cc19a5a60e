/*
 * Callback for one network request: the response code with its headers, received data chunks with
 * an index and a total, and a finish event.
 */
package com.ixvomex.same.walk;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

public interface NetworkCallback {

    void onFinished(DefaultFinishEvent event);

    void onDataReceived(int index, int total, ByteArray data);

    void onResponseCode(int code, Map<String, List<String>> headers);
}
