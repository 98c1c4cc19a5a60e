package com.ixvomex.same.walk;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * What the app's components share before any of them runs: RxJava's error handler. The app's streams end in
 * empty error consumers and are disposed with their screens, so an error that arrives after that goes to the crash
 * report instead of ending the process.
 */
public final class ComponentInit {
    private ComponentInit() {
    }

    public static void initAll() {
        RxJavaPlugins.setErrorHandler(e -> {
            Throwable cause = e instanceof UndeliverableException && e.getCause() != null ? e.getCause() : e;
            Logger.logError("ComponentInit", String.valueOf(cause));
            ErrorReporter.getInstance().report(cause);
        });
    }
}
