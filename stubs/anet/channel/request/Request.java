package anet.channel.request;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the ANet networking library's request (not served by any registry): a URL, its headers and timings. */
public class Request {
    public final Statistic a = new Statistic();
    private final String url;
    private final Map<String, String> headers;

    private Request(Builder builder) {
        url = builder.url;
        headers = new LinkedHashMap<>(builder.headers);
        a.reqStart = builder.reqStart;
    }

    public String getUrlString() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Builder newBuilder() {
        Builder builder = new Builder().setUrl(url);
        builder.headers.putAll(headers);
        builder.reqStart = a.reqStart;
        return builder;
    }

    /** The request's timings and how it was sent. */
    public static class Statistic {
        public int degraded;
        public long sendBeforeTime;
        public long reqStart;
    }

    public static class Builder {
        private String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private long reqStart = System.currentTimeMillis();

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
