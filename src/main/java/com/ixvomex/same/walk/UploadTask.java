package com.ixvomex.same.walk;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads a batch of events to the app's server (the same base URL as {@link ApiClient}), with the upload token, and
 * reports the server's answer.
 */
public class UploadTask {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String token;
    private final JSONArray events;
    private final UploadCallback callback;

    public UploadTask(String token, JSONArray events, UploadCallback callback) {
        this.token = token;
        this.events = events;
        this.callback = callback;
    }

    /** Sends the batch in the background; the callback runs on the network thread. */
    public void execute() {
        Request request = new Request.Builder()
                .url(ApiClient.baseUrl() + "api/events")
                .header("X-Upload-Token", token == null ? "" : token)
                .post(RequestBody.create(events.toString(), JSON))
                .build();
        ApiClient.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onFailure(-1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                try {
                    JSONObject json = new JSONObject(body);
                    int code = json.optInt("code", response.code());
                    if (response.isSuccessful() && code == 200) {
                        callback.onSuccess(json);
                    } else {
                        callback.onFailure(code, json.optString("messageInfo"));
                    }
                } catch (JSONException e) {
                    callback.onFailure(response.code(), body);
                }
            }
        });
    }

    public interface UploadCallback {
        void onSuccess(@NonNull JSONObject json);

        void onFailure(int code, String message);
    }
}
