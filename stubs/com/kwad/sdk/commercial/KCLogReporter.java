package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

/** Stand-in for the ad SDK's commercial log uploader (not in the tree): the logging server is not rebuilt, so each entry is logged. */
public final class KCLogReporter {
    private static final String TAG = "KCLogReporter";

    public static void report(KCLogBuilder log) {
        if (log != null) {
            Logger.d(TAG, log.toJson().toString());
        }
    }

    public static void reportLog(KCLogBuilder log) {
        report(log);
    }

    public static void report(String event, JsonModel message) {
        Logger.d(TAG, event + " " + (message == null ? null : message.toJson()));
    }

    public static void reportPageLoad(String event, JsonModel message) {
        report(event, message);
    }

    public static void reportInfo(JsonModel message) {
        report("info", message);
    }

    /** The method-check clients: each builds an entry that says a step of a business ran. */
    public enum ReportClient {
        CORE_CONVERT;

        public MethodCheck buildMethodCheck(BusinessType type, String method) {
            return new MethodCheck(type, method);
        }
    }

    public static final class MethodCheck {
        private final BusinessType type;
        private final String method;
        private boolean fromString;

        MethodCheck(BusinessType type, String method) {
            this.type = type;
            this.method = method;
        }

        public MethodCheck bf(boolean fromString) {
            this.fromString = fromString;
            return this;
        }

        public void report() {
            Logger.d(TAG, "methodCheck " + type + " " + method + " " + fromString);
        }
    }
}
