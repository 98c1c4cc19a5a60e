package com.kwad.sdk.core.log;

import android.util.Log;

import com.kwad.sdk.core.log.sink.LogSink;
import com.ixvomex.same.walk.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fans log calls out to every registered LogSink, prefixing each message with its tag and, when
 * caller info is on, the calling file and line. Each public level method builds the final text
 * once with formatMessage, then wraps one sink call in a LogTask that dispatch applies to every
 * sink in turn. The sink list is shared static state: init resets it to the single default sink,
 * and addSink appends more. Debug-level text goes through writeLogChunked, so long messages reach
 * sinks in several pieces; the other levels send the whole text in one call.
 */
public final class Logger {
    /**
     * When false, callerLocation returns an empty string at once and never builds a stack trace.
     */
    private static boolean includeCaller = DebugFlags.debug;
    /**
     * A copy-on-write list lets dispatch iterate over a snapshot while init or addSink change the
     * list on another thread, without a ConcurrentModificationException.
     */
    private static final List<LogSink> sinks = new CopyOnWriteArrayList<>();
    private static final LogSink defaultSink = new DefaultLogSink();
    public static boolean enabled = true;

    /**
     * One sink operation; dispatch applies the same task to each registered sink.
     */
    public interface LogTask {
        void apply(LogSink sink);
    }

    private static String getTag() {
        return StringDecoder.decode("");
    }

    private static String formatMessage(String tag, String message) {
        return new StringBuilder(StringDecoder.decode("")).append(tag).append(StringDecoder.decode("")).append(message).append(" ").append(callerLocation()).toString();
    }

    private static String callerLocation() {
        if (!includeCaller) return "";
        int callerLineNumber = -1;
        String callerFilename = StringDecoder.decode("");
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        if (stackTrace.length > 3) {
            callerFilename = stackTrace[3].getFileName();
            callerLineNumber = stackTrace[3].getLineNumber();
        }
        return new StringBuilder(StringDecoder.decode("")).append(callerFilename).append(':').append(callerLineNumber).append(')').toString();
    }

    /**
     * Null entries are skipped, and an exception from one sink is swallowed, so the remaining
     * sinks still receive the message.
     */
    private static void dispatch(LogTask task) {
        for (LogSink sink : sinks) {
            if (sink != null) {
                try { task.apply(sink); } catch (Exception ignored) { }
            }
        }
    }

    /**
     * Drops every sink added earlier through addSink and leaves only defaultSink, so sinks must be
     * registered after init.
     */
    public static void init(boolean enable) {
        enabled = enable;
        sinks.clear();
        sinks.add(defaultSink);
    }

    /**
     * contains compares with equals, so registering the same sink twice has no effect.
     */
    public static void addSink(LogSink sink) {
        if (!sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    public static void v(String tag, String message) {
        // Formatting happens here, before dispatch, so the stack walk in callerLocation still
        // finds this caller at frame 3.
        String msg = formatMessage(tag, message);
        dispatch(new LogTask() {
            @Override
            public void apply(LogSink sink) {
                sink.v(getTag(), msg);
            }
        });
    }

    public static void verboseDetailed(String tag, String message) {
        String msg = formatMessage(tag, message);
        dispatch(new LogTask() {
            @Override
            public void apply(LogSink sink) {
                sink.v(getTag(), msg, true);
            }
        });
    }

    public static void i(String tag, String message) {
        String msg = formatMessage(tag, message);
        dispatch(new LogTask() {
            @Override
            public void apply(LogSink sink) {
                sink.i(getTag(), msg);
            }
        });
    }

    public static void d(String tag, String message) {
        // Unlike the other levels, debug output is cut into pieces and delivered through sink.d
        // rather than sent in one call.
        writeLogChunked(getTag(), formatMessage(tag, message));
    }

    /**
     * Skips formatMessage, so the text reaches sinks without a tag prefix or caller location.
     */
    public static void debugRaw(String message) {
        dispatch(new LogTask() {
            @Override
            public void apply(LogSink sink) {
                sink.v(getTag(), message, true);
            }
        });
    }

    public static void w(String tag, Throwable throwable) {
        String msg = formatMessage(tag, Log.getStackTraceString(throwable));
        dispatch(new LogTask() {
            @Override
            public void apply(LogSink sink) {
                // The debug flag is passed through to the sink as the third argument.
                sink.w(getTag(), msg, DebugFlags.debug);
            }
        });
    }

    public static void w(String tag, String message) {
        String msg = formatMessage(tag, message);
        dispatch(new LogTask() {
            @Override
            public void apply(LogSink sink) {
                sink.w(getTag(), msg);
            }
        });
    }

    public static void e(String tag, String message, Throwable throwable) {
        String msg = formatMessage(tag, message + "\n" + android.util.Log.getStackTraceString(throwable));
        dispatch(new LogTask() {
            @Override
            public void apply(LogSink sink) {
                sink.e(getTag(), msg);
            }
        });
    }

    public static void e(String tag, String message) {
        String msg = formatMessage(tag, message);
        dispatch(new LogTask() {
            @Override
            public void apply(LogSink sink) {
                sink.e(getTag(), msg);
            }
        });
    }

    /**
     * These aliases add one stack frame, so with caller info on, frame 3 is the alias inside
     * Logger rather than the application caller.
     */
    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void info(String tag, String message) {
        i(tag, message);
    }

    public static void warn(String tag, String message) {
        w(tag, message);
    }

    public static void warn(String tag, Throwable throwable) {
        w(tag, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        e(tag, message, throwable);
    }

    /**
     * Null throwables are not sent to sinks. When DebugFlags.debug is set, the method then throws
     * a RuntimeException wrapping the throwable, even if it is null.
     */
    public static void printStackTrace(Throwable throwable) {
        if (throwable != null) {
            dispatch(new LogTask() {
                @Override
                public void apply(LogSink sink) {
                    sink.printStackTraceOnly(throwable);
                }
            });
        }
        if (DebugFlags.debug) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Same sink delivery as printStackTrace, but it never throws.
     */
    public static void printStackTraceOnly(Throwable throwable) {
        if (throwable != null) {
            dispatch(new LogTask() {
                @Override
                public void apply(LogSink sink) {
                    sink.printStackTraceOnly(throwable);
                }
            });
        }
    }

    private static void writeLog(String tag, String message) {
        dispatch(new LogTask() {
            @Override
            public void apply(LogSink sink) {
                sink.d(tag, message);
            }
        });
    }

    // Splits long messages into chunks of at most 4000 characters
    private static void writeLogChunked(String tag, String message) {
        // For example, a 9000-character message gives writeLog calls of 4000, 4000 and 1000
        // characters, each dispatched to every sink; recursion depth grows with length divided by
        // 4000.
        if (message.length() > 4000) {
            writeLog(tag, message.substring(0, 4000));
            writeLogChunked(tag, message.substring(4000));
        } else {
            writeLog(tag, message);
        }
    }
}
