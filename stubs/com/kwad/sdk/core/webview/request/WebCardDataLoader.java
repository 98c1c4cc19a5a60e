package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.okhttp.NetworkClient;
import com.kwad.sdk.core.webview.handler.GetDataHandler;
import com.kwad.sdk.utils.TaskExecutor;

/** Stand-in for the ad SDK's web-card data loader (not in the tree): fetches the page's URL through NetworkClient. */
public class WebCardDataLoader {
    public interface Callback {
        void onSuccess(WebCardGetDataResponse response);

        void onError(int code, String msg);
    }

    public void request(final GetDataHandler.DataRequest request, final Callback callback) {
        TaskExecutor.execute(() -> {
            HttpResult result = NetworkClient.doGet(request.url, null);
            if (result.code == 200) {
                WebCardGetDataResponse response = new WebCardGetDataResponse();
                response.data = result.body;
                callback.onSuccess(response);
            } else {
                callback.onError(result.code, result.body);
            }
        });
    }
}
