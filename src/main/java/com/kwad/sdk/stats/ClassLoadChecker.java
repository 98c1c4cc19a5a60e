/*
 * Checks whether a class named in remote app config can be loaded and, if so, reports whether a
 * configured availability check passes, plus a name and version read from an instance of that
 * class. checkAndReport reads and gates the config, resolveResult does the reflective work, and
 * the result is sent as a sampled commercial log. scheduleCheck runs this on the task executor,
 * while runCheck runs it on the calling thread.
 */
package com.kwad.sdk.stats;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialLog;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.config.ConfigDomains;
import com.kwad.sdk.function.Function;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public class ClassLoadChecker {

    public static void runCheck() {
        checkAndReport();
    }

    public static void scheduleCheck() {
        TaskExecutor.execute(new AsyncTask() {
            @Override
            public final void doTask() {
                runCheck();
            }
        });
    }

    private static void checkAndReport() {
        // picks the check section out of the app config
        JSONObject configJson = ConfigDomains.getInstance().getAppConfigData(null, new Function() {
            private JSONObject getSection(JSONObject object) {
                return object.optJSONObject(StringDecoder.decode(""));
            }

            @Override
            public final Object apply(Object o) {
                return getSection((JSONObject) o);
            }
        });
        // No matching section in the app config means there is nothing to check.
        if (configJson == null) return;

        CheckConfig checkConfig = new CheckConfig();
        // Any failure while parsing ends the check without reporting.
        try {
            checkConfig.parseJson(configJson);
        } catch (Throwable t) {
            return;
        }
        // Only an enabled value of exactly 1 turns the check on; 0 or any other number skips it.
        if (checkConfig.enabled != 1) return;

        // Uses the app context's class loader for the lookup, so the named class is searched among
        // the app's own classes.
        ClassLoader classLoader = ServiceProvider.getContext().getClassLoader();
        CheckResult result = resolveResult(classLoader, checkConfig);
        if (result != null) {
            // Only a non-null result is logged, with a sample rate of 0.01 passed to the reporter.
            KCLogReporter.reportLog(CommercialLog.create()
                            .setCategory(StringDecoder.decode(""))
                            .setSampleRate(0.01d)
                            .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                            .setMessage(result)
                            .setBusinessType(BusinessType.DEFAULT));
        }
    }

    @Nullable
    private static CheckResult resolveResult(ClassLoader classLoader, CheckConfig checkConfig) {
        // A class that cannot be found yields null, and checkAndReport then sends nothing.
        Class<?> targetClass = ReflectUtils.forName(checkConfig.className, classLoader);
        if (targetClass == null) return null;

        CheckResult result = new CheckResult();
        // resultCode is 1 when the configured availability method reports available and 0
        // otherwise, independent of the instance calls below.
        boolean valid = ReflectUtils.isAvailable(checkConfig.availabilityMethod);
        result.resultCode = valid ? 1 : 0;

        // The factory method is called statically with no arguments. Its returned instance
        // receives the version and name calls, whose results are cast to String.
        Object instance = ReflectUtils.callStaticMethod(targetClass, checkConfig.factoryMethod);
        result.sdkVersion = (String) ReflectUtils.callMethod(instance, checkConfig.versionMethod, new Object[0]);
        result.implName = (String) ReflectUtils.callMethod(instance, checkConfig.nameMethod, new Object[0]);
        return result;
    }

    @KsJson
    public static class CheckConfig extends CommercialInfo {
        public int enabled;
        public String className;
        public String availabilityMethod;
        public String nameMethod;
        public String versionMethod;
        public String factoryMethod;
    }

    @KsJson
    public static class CheckResult extends CommercialInfo {
        public int resultCode;
        public String implName;
        public String sdkVersion;
    }
}
