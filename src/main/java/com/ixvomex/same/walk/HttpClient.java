package com.ixvomex.same.walk;

import com.google.gson.annotations.SerializedName;

/**
 * The remote-config client: the same server and settings as {@link ApiClient}.
 */
public class HttpClient {
    /** The config endpoint, relative to the base URL. */
    public static final String CONFIG_PATH = "api/config";

    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public ApiService getApi() {
        return ApiClient.getInstance().getService();
    }

    /** The config endpoint's answer: a status and the config. */
    public static class ConfigResult {
        @SerializedName("response")
        private ApiResponse response;

        @SerializedName("config")
        private ConfigBean config;

        public ApiResponse getResponse() {
            return response;
        }

        public ConfigBean getConfig() {
            return config;
        }
    }
}
