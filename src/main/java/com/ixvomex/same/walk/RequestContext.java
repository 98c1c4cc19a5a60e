package com.ixvomex.same.walk;

import anet.channel.request.Request;

/** What a CancelableRequestTask sends (its config) and who hears the answer (its callback). */
public class RequestContext {
    public final Config config;
    public final NetworkCallback callback;

    public RequestContext(Config config, NetworkCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    /** A request for one URL, with or without the cookies the system holds for it. */
    public static class Config {
        private final String url;
        private final boolean needsCookie;

        public Config(String url, boolean needsCookie) {
            this.url = url;
            this.needsCookie = needsCookie;
        }

        public Request createRequest() {
            return new Request.Builder().setUrl(url).build();
        }

        public boolean needsCookie() {
            return needsCookie;
        }

        public String getUrl() {
            return url;
        }
    }
}
