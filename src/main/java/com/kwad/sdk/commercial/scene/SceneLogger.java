/*
 * Reports scene information and gaps in ad material to the commercial log at sample rate 0.01.
 * reportScene logs a scene's position id, llsid and an extra message, with the business type taken
 * from the scene's ad style. reportMaterialIssues runs one template through a fixed series of
 * checks and calls reportSubmit once per problem found, so one template can yield several logs.
 * reportSubmit also backs reportNote, and both send a MaterialIssueInfo with a type label, a
 * detail string and the template.
 */
package com.kwad.sdk.commercial.scene;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.BusinessTypes;
import com.kwad.sdk.commercial.KCLogBuilder;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.core.response.info.AdInfoHelper;
import com.kwad.sdk.core.response.info.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ThreadUtils;
import com.ixvomex.same.walk.StringDecoder;

public final class SceneLogger {

    /**
     * A null scene sends nothing. The second tag is an empty string, and any Throwable goes to
     * reportException.
     */
    public static void reportScene(@Nullable final SceneImpl scene, final long llsid, final String extraMsg) {
        if (scene == null) {
            return;
        }

        try {
            KCLogReporter.report(
                    KCLogBuilder
                            .create()
                            .setCategory(
                                    StringDecoder.decode("")
                            )
                            .setSampleRate(0.01)
                            .setBusinessType(
                                    BusinessTypes
                                            .fromAdStyle(scene.getAdStyle())
                            )
                            .setTags(
                                    StringDecoder
                                            .decode(""),
                                    "")
                            .setMessage(
                                    SceneLogInfo
                                            .create()
                                            .setExtraMsg(extraMsg)
                                            .setPosId(scene.posId)
                                            .setLlsid(llsid)
                            )
            );
        } catch (final Throwable e) {
            ServiceProvider.reportException(e);
        }
    }

    /**
     * 上报给定模板中，可以补全的物料信息
     */

    public static void reportMaterialIssues(@NonNull final AdTemplate adTemplate) {
        try {
            // An llsid of 0 counts as missing.
            if (adTemplate.llsid == 0L) {
                reportSubmit(adTemplate,
                        StringDecoder
                                .decode(""),
                        ""
                );
            }

            // A position id of 0 also counts as missing. This check is independent of the llsid
            // check, so both can report for one template.
            if (AdTemplateHelper.getPosId(adTemplate) == 0) {
                reportSubmit(adTemplate,
                        StringDecoder
                                .decode(""),
                        ""
                );
            }

            // adInfo, adBaseInfo and the material feature are used without null checks. A throw at
            // any of these skips the remaining checks and ends in reportException.
            final AdInfo adInfo =
                    AdTemplateHelper.getAdInfo(adTemplate);

            final int adOperationType = adInfo.adBaseInfo.adOperationType;
            // Operation type 1 needs a download URL and type 2 an H5 URL; other types skip the URL
            // check. When ThreadUtils.isNullString flags the URL, the URL value itself is sent as
            // the detail.
            if (adOperationType == 1) {
                final String downloadUrl =
                        AdInfoHelper.getAppDownloadUrl(adInfo);
                if (ThreadUtils.isNullString(downloadUrl)) {
                    reportSubmit(adTemplate,
                            StringDecoder
                                .decode(""),
                            downloadUrl
                    );
                }
            } else if (adOperationType == 2) {
                final String h5Url = AdInfoHelper.getH5Url(adInfo);
                if (ThreadUtils.isNullString(h5Url)) {
                    reportSubmit(adTemplate,
                            StringDecoder
                                .decode(""),
                            h5Url
                    );
                }
            }

            final AdInfo.AdMaterialInfo.MaterialFeature materialFeature =
                    AdInfoHelper.getFirstMaterialFeature(adInfo);

            final int featureType = materialFeature.featureType;
            final String materialUrl = materialFeature.materialUrl;

            // Feature types 1 and 2 each check materialUrl under their own label. Type 3 checks
            // the advertiser and live stream fields instead, and other types check nothing.
            if (featureType == 1) {
                if (ThreadUtils.isNullString(materialUrl)) {
                    reportSubmit(adTemplate,
                            StringDecoder
                            .decode(""),
                            materialUrl);
                }
            } else if (featureType == 2) {
                if (ThreadUtils.isNullString(materialUrl)) {
                    reportSubmit(adTemplate,
                            StringDecoder
                            .decode(""),
                            materialUrl);
                }
            } else if (featureType == 3) {
                final long advertiserId =
                        AdInfoHelper.getAdvertiserUserId(adInfo);
                final String liveStreamId =
                        AdInfoHelper.getLiveStreamId(adInfo);
                // A zero advertiser id is reported on its own and the live stream id is then not
                // checked. Only with a non-zero id is an empty stream id reported.
                if (advertiserId == 0L) {
                    reportSubmit(adTemplate,
                            StringDecoder
                            .decode(""),
                            ""
                    );
                } else {
                    if (TextUtils.isEmpty(liveStreamId)) {
                        reportSubmit(adTemplate,
                                StringDecoder
                                .decode(""),
                                liveStreamId);
                    }
                }
            }
        } catch (final Throwable e) {
            ServiceProvider.reportException(e);
        }
    }

    /**
     * url is sent as a free-form detail string; reportNote passes a description through it.
     */
    private static void reportSubmit(final AdTemplate adTemplate, final String type, final String url) {
        KCLogReporter.report(
                KCLogBuilder.create()
                        .setCategory(
                                StringDecoder.decode(""))
                        .setSampleRate(0.01)
                        .setBusinessType(
                                BusinessTypes
                                        .fromTemplate(adTemplate)
                        )
                        .setTags(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""))
                        .setMessage(
                                MaterialIssueInfo
                                        .create()
                                        .setType(type)
                                        .setDetail(url)
                                        .setAdTemplate(adTemplate)
                        )
        );
    }

    /**
     * Logs an arbitrary note in the material-issue shape. Unlike the other entry points, it has no
     * try/catch, so a reporting failure reaches the caller.
     */
    public static void reportNote(final AdTemplate adTemplate, final String desc) {
        reportSubmit(adTemplate,
                StringDecoder
                .decode(""),
                desc);
    }
}
