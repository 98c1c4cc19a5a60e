package com.kwad.framework.filedownloader;

import com.kwad.sdk.core.network.okhttp.NetworkClient;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Stand-in for the SDK framework's obfuscated file-download task (not in the tree; the file downloader is not rebuilt):
 * fetches its URL into its path through NetworkClient; tw() is its status (-3 done, -1 failed).
 */
public class a_2 {
    private final String url;
    private Object tag;
    private String path;
    private m listener;
    private volatile int status;

    a_2(String url) {
        this.url = url;
    }

    public a_2 e(Object tag) {
        this.tag = tag;
        return this;
    }

    public a_2 aP(String path) {
        this.path = path;
        return this;
    }

    public a_2 aW(boolean forceReload) {
        return this;
    }

    public a_2 a(m listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public int tw() {
        return status;
    }

    public void start() {
        TaskExecutor.execute(() -> {
            try (OutputStream out = new FileOutputStream(path)) {
                NetworkClient.downloadUrlToStream(url, out, -1, null);
                status = -3;
                if (listener != null) {
                    listener.c(this);
                }
            } catch (Throwable e) {
                status = -1;
                if (listener != null) {
                    listener.a(this, e);
                }
            }
        });
    }
}
