/*
 * Loads native ads in one of two ways: by sending a request for a scene, or by parsing a server
 * JSON string the caller supplies. Each way wraps every non-null AdTemplate in a d object and
 * reports either the list or an error code to the NativeAdListener. Listener calls are posted with
 * bm.runOnUiThread, except on the JSON parse failure, which calls the listener directly on the
 * caller's thread. Only the scene path tags templates with their scene and passes the list to
 * KsAdLoadManager before notifying the listener.
 */
package com.kwad.components.ad.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.a;
import com.kwad.components.core.t.l;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.core.log.c;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.bm;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {

    public static void loadNativeAd(KsScene ksScene,
            @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        // The single SceneImpl built here is captured by the callback below and assigned to every
        // returned template's mAdScene.
        final SceneImpl sceneImpl = SceneImpl.covert(ksScene);
        // The result of the l.qB().a check is passed into the request through aE; the ternary only
        // yields that same boolean.
        boolean checkResult = l.qB().a(sceneImpl, StringDecoder.decode("")) ? true : false;
        // The style is set before ImpInfo is built from the scene, so the request is created with
        // it.
        sceneImpl.setAdStyle(10000);
        KsAdLoadManager.M();
        // Builds the request from the ImpInfo, the check flag and the callback, finishes it with
        // pV(), and passes it to KsAdLoadManager.a.
        KsAdLoadManager.a(new a.a_2()
                .e(new ImpInfo(sceneImpl))
                .aE(checkResult)
                .a(new com.kwad.components.core.request.d() {
            @Override
            public final void a(@NonNull AdResultData adResultData) {
                // Filled on the callback's thread and then read only inside the posted UI
                // runnable.
                final List nativeAds = new ArrayList<>();
                KCLogReporter.ReportClient.CORE_CONVERT.buildMethodCheck(BusinessType.AD_NATIVE,
                        StringDecoder.decode("")).report();
                // Null templates are skipped, so the list can be shorter than the template list or
                // empty; an empty list still goes to onNativeAdLoad, not onError.
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        adTemplate.mAdScene = sceneImpl;
                        nativeAds.add(new d(adTemplate));
                    }
                }

                bm.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // The load manager receives the list before the listener does, and
                            // both calls run on the UI thread.
                            KsAdLoadManager.M().b(nativeAds);
                            nativeAdListener.onNativeAdLoad(nativeAds);
                        }
                    });
            }

            @Override
            public final void onError(final int i, final String str) {
                // The code and message are logged and then forwarded unchanged.
                bm.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            c.d(StringDecoder.decode(""),
                                    new StringBuilder(StringDecoder.decode("")).append(
                                    String.format(StringDecoder.decode(""), i, str))
                                            .toString());
                            nativeAdListener.onError(i, str);
                        }
                    });
            }
        }).pV());
    }

    public static void loadNativeAd(String str,
            @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        // When this check passes and qC() returns 1, the method returns without calling the
        // listener at all.
        if (l.qB().a(null, StringDecoder.decode("")) && l.qB()
                .qC() == 1) {
            return;
        }
        // A null or empty string is reported as the asy error on the UI thread, without any
        // parsing.
        if (TextUtils.isEmpty(str)) {
            bm.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    c.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    KsLoadManager.NativeAdListener listener = nativeAdListener;
                    com.kwad.sdk.core.network.e errorInfo = com.kwad.sdk.core.network.e.asy;
                    listener.onError(errorInfo.errorCode, errorInfo.msg);
                }
            });
            return;
        }
        KCLogReporter.ReportClient.CORE_CONVERT.buildMethodCheck(BusinessType.AD_NATIVE, StringDecoder.decode(""))
                .bf(true)
                .report();
        try {
            final JSONObject jsonObject = new JSONObject(str);
            final AdResultData adResultData = new AdResultData();
            adResultData.parseJson(jsonObject);
            // Any result other than 1 is forwarded as the error code, together with the server's
            // errorMsg.
            if (adResultData.result != 1) {
                bm.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        c.e(StringDecoder.decode(""),
                                new StringBuilder(StringDecoder.decode(""))
                                        .append(String.format(
                                        StringDecoder.decode(""),
                                        adResultData.result,
                                        adResultData.errorMsg))
                                .toString());
                        nativeAdListener.onError(adResultData.result,
                                adResultData.errorMsg);
                    }
                });
                return;
            }
            // Unlike the scene path, these templates get no mAdScene and the list is not passed to
            // KsAdLoadManager.
            if (!adResultData.isAdResultDataEmpty()) {
                final List nativeAds = new ArrayList<>();
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        nativeAds.add(new d(adTemplate));
                    }
                }
                bm.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        nativeAdListener.onNativeAdLoad(nativeAds);
                    }
                });
                return;
            }
            // A successful result with no ads becomes the asy error; testErrorMsg replaces the
            // default message when it is non-empty.
            bm.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    nativeAdListener.onError(com.kwad.sdk.core.network.e.asy.errorCode,
                            TextUtils.isEmpty(adResultData.testErrorMsg)
                                    ? com.kwad.sdk.core.network.e.asy.msg
                                    : adResultData.testErrorMsg);
                }
            });
        } catch (JSONException e) {
            // Malformed JSON is reported as the asx error, called directly on the current thread
            // rather than posted to the UI thread.
            c.printStackTrace(e);
            com.kwad.sdk.core.network.e errorInfo = com.kwad.sdk.core.network.e.asx;
            nativeAdListener.onError(errorInfo.errorCode, errorInfo.msg);
        }
    }
}
