package com.ixvomex.same.walk;

import com.milavia.ad.sdk.FunAdInteractionListener;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

import java.util.ArrayList;
import java.util.List;

/** Feed ads of one placement: the loaded ones wait in a cache until shown; the last load error is kept. */
public class FeedAdManager extends AdReporter {
    public final List<FeedAdHolder> cache = new ArrayList<>();
    public int lastErrorCode;
    public String lastErrorMessage;

    public FeedAdManager(String pid, FunAdInteractionListener listener) {
        super(pid, listener);
    }

    public synchronized void cacheAdHolder(FeedAdHolder holder) {
        if (!cache.contains(holder)) {
            cache.add(holder);
        }
    }

    public static void notifyLoaded(FeedAdManager manager, FeedAdHolder holder, String[] sids) {
        LogPrinter.d("feed ad loaded %s", sids[0]);
        manager.lastErrorCode = 0;
        manager.lastErrorMessage = null;
    }

    public static void notifyError(FeedAdManager manager, int code, String message, String sid) {
        manager.lastErrorCode = code;
        manager.lastErrorMessage = message;
        LogPrinter.e("feed ad load error %s: %d %s", sid, code, message);
    }

    public static void notifyFailed(FeedAdManager manager, int code, String message, String sid) {
        notifyError(manager, code, message, sid);
    }
}
