/*
 * Holds the callback from the latest JavaScript call so native code can later push a status string
 * back to the page. handleJsCall only stores the callback, and sendDefaultStatus wraps a fixed
 * status in RewardStatusData and sends it through it. Before the first call and after onDestroy
 * the callback is null and nothing is sent.
 */
package com.kwad.components.ad.reward.interaction;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.response.BridgeCallback;
import com.kwad.sdk.core.webview.response.BridgeHandler;
import com.ixvomex.same.walk.StringDecoder;

public final class RewardStatusJsHandler implements BridgeHandler {
	private BridgeCallback callback;

	/**
	 * hashCode in the tag tells instances apart in logs.
	 */
	private String TAG = StringDecoder.decode("") + hashCode();

	public RewardStatusJsHandler() {
		Logger.d(TAG, StringDecoder.decode(""));
	}

	private void sendStatus(String status) {
		// Null or empty status strings are never sent.
		if (TextUtils.isEmpty(status))
			return;
		if (this.callback != null) {
			RewardStatusData rewardStatusData = new RewardStatusData();
			rewardStatusData.data = status;
			this.callback.onResult(rewardStatusData);
		}
	}

	@Override
	public final void handleJsCall(String paramString, @NonNull BridgeCallback paramCallback) {
		Logger.d(TAG, StringDecoder.decode("") + paramCallback);
		this.callback = paramCallback;
	}

	public final void sendDefaultStatus() {
		Logger.d(TAG, StringDecoder.decode(""));
		String str = StringDecoder.decode("");
		sendStatus(str);
	}

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode("");
	}

	@Override
	public final void onDestroy() {
		Logger.d(TAG, StringDecoder.decode(""));
		this.callback = null;
	}

	@KsJson
	public static class RewardStatusData extends ResponseModel {
		public String data;
	}
}
