package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Native ads come from a response JSON, or its error; no template can be read in this build (AdTemplate's hidden defaults throw), so a good response has no ad. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    private final int[] result = {-1, -1};
    private final KsLoadManager.NativeAdListener listener = new KsLoadManager.NativeAdListener() {
        @Override
        public void onError(int code, String msg) {
            result[1] = code;
        }

        @Override
        public void onNativeAdLoad(List<?> ads) {
            result[0] = ads.size();
        }
    };

    @Test
    public void responseJsonBecomesAdsOrError() {
        NativeAdLoader.loadNativeAd("{\"result\":1,\"adTemplateList\":[{},{}]}", listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40003, result[1]);
        NativeAdLoader.loadNativeAd("{\"result\":40005,\"errorMsg\":\"x\"}", listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40005, result[1]);
        NativeAdLoader.loadNativeAd("not json", listener);
        assertEquals(40001, result[1]);
    }
}
