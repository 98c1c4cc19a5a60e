package com.ixvomex.same.walk;

import android.app.ActivityThread;
import android.app.Application;
import android.provider.Settings;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's REST client. Its base URL is a setting: the system property {@value #BASE_URL_PROPERTY} when it is set,
 * else the string resource backend_url.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "walk.backend.url";

    private static final ApiClient INSTANCE = new ApiClient();

    private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private String baseUrl;
    private ApiService service;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public synchronized ApiService getService() {
        String url = baseUrl();
        if (service == null || !url.equals(baseUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(httpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            baseUrl = url;
        }
        return service;
    }

    OkHttpClient getHttpClient() {
        return httpClient;
    }

    static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = ActivityThread.currentApplication().getString(R.string.backend_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** The id the server keeps this device's account under: the device's ANDROID_ID. */
    static String deviceId() {
        Application app = ActivityThread.currentApplication();
        String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Runs the call off the main thread and hands its data, or why it failed, to the handler on the main thread. */
    static <T> Disposable deliver(Observable<Result<T>> call, ResultHandler<T> handler) {
        return call.map(ApiClient::unwrap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handler::onSuccess, error -> handler.onFailure(ErrorMessage.from(error)));
    }

    static <T> T unwrap(Result<T> result) throws ApiException {
        if (result.getCode() != 200) {
            throw new ApiException(result.getCode(), result.getMessageInfo());
        }
        return result.data;
    }

    /** The server's envelope around a payload. */
    public static class Result<T> extends ApiResponse {
        @SerializedName("data")
        public T data;
    }
}
