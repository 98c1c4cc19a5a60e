package com.kwad.sdk.core.log.sink;

/** Stand-in for the ad SDK's log sink contract (not in the tree): where Logger hands each line. */
public interface LogSink {
    void v(String tag, String msg);

    void v(String tag, String msg, boolean detailed);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void w(String tag, String msg, boolean detailed);

    void e(String tag, String msg);

    void printStackTraceOnly(Throwable t);
}
