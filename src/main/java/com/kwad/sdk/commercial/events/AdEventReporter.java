/*
 * Turns ad lifecycle events into commercial log entries: page view, duration, show, click, play
 * start, errors, and install start and finish. Each public method builds a DownloadRecordData with
 * a fixed status number and the template. All of them end in sendReportWithFlag, which builds one
 * KCLogBuilder and passes it to KCLogReporter.report. The two error methods pass the flag as true.
 * The other methods go through sendReport with the flag false. The flag chooses the category and
 * the sample rate. No state is kept between calls.
 */
package com.kwad.sdk.commercial.events;

import com.kwad.sdk.commercial.BusinessTypes;
import com.kwad.sdk.commercial.KCLogBuilder;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.ixvomex.same.walk.StringDecoder;

public final class AdEventReporter {
    /**
     * Every non-error event is routed here so it shares the flag-false path, sampled at 0.001.
     */
    private static void sendReport(final AdTemplate adTemplate,
                                   final CommercialInfo commercialInfo) {
        sendReportWithFlag(adTemplate, false, commercialInfo);
    }

    public static void reportAdShow(final AdTemplate adTemplate) {
        sendReport(
                adTemplate,
                DownloadRecordData.create()
                        .setStatus(3)
                        .setAdTemplate(adTemplate)
        );
    }

    public static void reportAdClick(final AdTemplate adTemplate) {
        sendReport(
                adTemplate,
                DownloadRecordData.create()
                        .setStatus(4)
                        .setAdTemplate(adTemplate)
        );
    }


    public static void reportAdPlayStart(final AdTemplate adTemplate) {
        sendReport(
                adTemplate,
                DownloadRecordData.create()
                        .setStatus(5)
                        .setAdTemplate(adTemplate)
        );
    }

    /**
     * Sends error code 100002 with an empty message through reportError, so it takes the status 6,
     * flag-true path.
     */
    public static void reportCustomError(final AdTemplate adTemplate) {
        reportError(
                adTemplate,
                100002,
                ""
        );
    }

    /**
     * The install source is 1 when mInstallApkFormUser is set on the template and 2 otherwise.
     */
    public static void reportInstallStart(final AdTemplate adTemplate) {
        sendReport(
                adTemplate,
                DownloadRecordData.create()
                        .setStatus(7)
                        .setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2)
                        .setAdTemplate(adTemplate)
        );
    }

    /**
     * The install channel is 1 when mInstallApkFromSDK is set, else 2 when mClickOpenAppStore is
     * set, else 0. For example, SDK false and store true gives 2. The SDK flag wins when both are
     * set.
     */
    public static void reportInstallFinish(final AdTemplate adTemplate) {
        sendReport(
                adTemplate,
                DownloadRecordData.create()
                        .setStatus(8)
                        .setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2)
                        .setInstallChannel(
                                adTemplate.mInstallApkFromSDK ?
                                        1 : (adTemplate.mClickOpenAppStore ? 2 : 0)
                        )
                        .setAdTemplate(adTemplate)
        );
    }

    /**
     * Sent with the flag true, so status 6 errors get sample rate 1.0 instead of the 0.001 used
     * for ordinary events.
     */
    public static void reportError(final AdTemplate adTemplate, int errorCode, String errorMsg) {
        sendReportWithFlag(
                adTemplate,
                true,
                DownloadRecordData.create()
                        .setStatus(6)
                        .setAdTemplate(adTemplate)
                        .setErrorCode(errorCode)
                        .setErrorMsg(errorMsg)
        );
    }

    /**
     * Status 2 record that carries the caller's duration value unchanged.
     */
    public static void reportDuration(final AdTemplate adTemplate, long duration) {
        sendReport(
                adTemplate,
                DownloadRecordData.create()
                        .setStatus(2)
                        .setDuration(duration)
                        .setAdTemplate(adTemplate)
        );
    }

    public static void reportPageView(final AdTemplate adTemplate) {
        sendReport(
                adTemplate,
                DownloadRecordData.create()
                        .setStatus(1)
                        .setAdTemplate(adTemplate)
        );
    }

    /**
     * sendAlways picks both the category string and the sample rate. True gives 1.0 and false
     * gives 0.001. The business type always comes from the template.
     */
    private static void sendReportWithFlag(final AdTemplate adTemplate,
                                           boolean sendAlways,
                                           final CommercialInfo commercialInfo) {
        KCLogReporter.report(
                KCLogBuilder.create()
                        .setCategory(StringDecoder.decode(sendAlways ? "" : ""))
                        .setSampleRate(
                                sendAlways ? 1.0 : 0.001
                        )
                        .setBusinessType(
                                BusinessTypes.fromTemplate(adTemplate)
                        )
                        .setTags(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                        )
                        .setMessage(commercialInfo)
        );
    }

    /**
     * Like reportError, but with status 9 and the install source added (1 when chosen by the user,
     * 2 otherwise). It is also sent with the flag true.
     */
    public static void reportErrorWithCode(final AdTemplate adTemplate, int errorCode, String errorMsg) {
        sendReportWithFlag(
                adTemplate,
                true,
                DownloadRecordData.create()
                        .setStatus(9)
                        .setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2)
                        .setAdTemplate(adTemplate)
                        .setErrorCode(errorCode)
                        .setErrorMsg(errorMsg)
        );
    }
}
