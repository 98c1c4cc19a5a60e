/*
 * Decides whether a throwable falls within the crash filter by checking its own stack trace and at
 * most four of its causes. matchesThrowable gathers the traces, and matchesAnyTrace returns true
 * as soon as one trace passes matchesCrashFilter. That check needs a frame whose class name
 * contains an include keyword and no frame whose class name contains an exclude keyword. Both
 * keyword lists are read from the CrashConfig singleton on every trace check, so a config change
 * applies from the next call on.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.crash.CrashConfig;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StackTraceFilter {

    /**
     * Stops at the first trace that matches; an empty list gives false.
     */
    private static boolean matchesAnyTrace(@NonNull List<StackTraceElement[]> traces) {
        Iterator<StackTraceElement[]> iterator = traces.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return false;
            }
            if (matchesCrashFilter(iterator.next())) {
                return true;
            }
        }
    }

    private static boolean matchesCrashFilter(StackTraceElement[] trace) {
        boolean matched = true;
        // A null or empty trace never matches, even when no include keywords are configured.
        if (trace == null || trace.length == 0) {
            return false;
        }
        String[] includeKeywords = CrashConfig.getInstance().getIncludeKeywords();
        // Without include keywords every non-empty trace matches
        if (includeKeywords == null || includeKeywords.length == 0) {
            return true;
        }
        int length = includeKeywords.length;
        int i = 0;
        boolean included = false;
        // Tries the include keywords in order and stops at the first one found in any frame;
        // included stays false if none hits.
        while (true) {
            if (i >= length) {
                break;
            }
            included = hasClassNameContaining(trace, includeKeywords[i]);
            if (included) {
                break;
            }
            i++;
        }
        if (!included) {
            return false;
        }
        String[] excludeKeywords = CrashConfig.getInstance().getExcludeKeywords();
        // Any frame matching any exclude keyword rejects the trace, even though it already passed
        // the include check.
        for (String keyword : excludeKeywords) {
            if (hasExcludedClassName(trace, keyword)) {
                return false;
            }
        }
        return matched;
    }

    /**
     * Substring test on each frame's class name; frames with a null or empty class name are
     * skipped, and only the first hit is logged.
     */
    private static boolean hasExcludedClassName(StackTraceElement[] trace, String filterClass) {
        for (StackTraceElement element : trace) {
            String className = element.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(filterClass)) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + className + StringDecoder.decode("") + filterClass);
                return true;
            }
        }
        return false;
    }

    // Checks the throwable and at most four of its causes
    public static boolean matchesThrowable(@NonNull Throwable throwable) {
        // Example: an exception with two causes adds three traces and stops when getCause returns
        // null, while a chain of seven stops after five traces.
        ArrayList traces = new ArrayList(5);
        for (int i = 0; i < 5; i++) {
            traces.add(throwable.getStackTrace());
            throwable = throwable.getCause();
            if (throwable == null) {
                break;
            }
        }
        return matchesAnyTrace(traces);
    }

    /**
     * Same substring test as hasExcludedClassName, applied to one include keyword.
     */
    private static boolean hasClassNameContaining(@NonNull StackTraceElement[] trace, String targetClass) {
        for (StackTraceElement element : trace) {
            String className = element.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(targetClass)) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + className + StringDecoder.decode("") + targetClass);
                return true;
            }
        }
        return false;
    }

}
