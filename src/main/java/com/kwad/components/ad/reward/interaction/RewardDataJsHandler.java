/*
 * Passes reward data sent from a web page to a native listener: the JSON text of each call is
 * parsed into a RewardInfo and delivered to the listener on the UI thread. onDestroy clears the
 * listener, after which calls are still parsed but nothing is delivered.
 */
package com.kwad.components.ad.reward.interaction;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.webview.response.BridgeCallback;
import com.kwad.sdk.core.webview.response.BridgeHandler;
import com.kwad.sdk.utils.ThreadUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardDataJsHandler implements BridgeHandler {
	private RewardInfoListener listener;

	public RewardDataJsHandler(RewardInfoListener paramListener) {
		this.listener = paramListener;
	}

	public static RewardInfoListener getListener(RewardDataJsHandler handler) {
		return handler.listener;
	}

	@Override
	public final void handleJsCall(String paramString, @NonNull BridgeCallback paramCallback) {
		try {
			final RewardInfo info = new RewardInfo();
			info.parseJson(new JSONObject(paramString));
			ThreadUtils.runOnUiThread(new Runnable() {
				@Override
				public final void run() {
					// The listener is read when the Runnable runs, not when it is posted, so a
					// destroy in between drops the parsed data.
					if (RewardDataJsHandler.getListener(RewardDataJsHandler.this) != null) {
						RewardDataJsHandler.getListener(RewardDataJsHandler.this).onRewardInfo(info);
						return;
					}
				}
			});
			return;
		} catch (JSONException jSONException) {
			Logger.printStackTraceOnly(jSONException);
			return;
		}
	}

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode("");
	}

	@Override
	public final void onDestroy() {
		this.listener = null;
	}
}
