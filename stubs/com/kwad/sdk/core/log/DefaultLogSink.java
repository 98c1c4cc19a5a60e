package com.kwad.sdk.core.log;

import android.util.Log;

import com.kwad.sdk.core.log.sink.LogSink;

/** Stand-in for the ad SDK's default log sink (not in the tree): writes to android.util.Log. */
public class DefaultLogSink implements LogSink {
    @Override public void v(String tag, String msg) { Log.v(tag, msg); }
    @Override public void v(String tag, String msg, boolean detailed) { Log.v(tag, msg); }
    @Override public void d(String tag, String msg) { Log.d(tag, msg); }
    @Override public void i(String tag, String msg) { Log.i(tag, msg); }
    @Override public void w(String tag, String msg) { Log.w(tag, msg); }
    @Override public void w(String tag, String msg, boolean detailed) { Log.w(tag, msg); }
    @Override public void e(String tag, String msg) { Log.e(tag, msg); }
    @Override public void printStackTraceOnly(Throwable t) { Log.w("ksad", Log.getStackTraceString(t)); }
}
