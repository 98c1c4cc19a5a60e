package com.milavia.ad.sdk.channel.gm.gdtadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomHost;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GdtAdaptersTest {
    private static final int CLIENT_BIDDING = 1;

    /** The mediation core's side: what the adapter reports. */
    static class Host implements MediationCustomHost {
        final CountDownLatch loaded = new CountDownLatch(1);
        final List<String> events = new CopyOnWriteArrayList<>();
        volatile Double ecpm;
        volatile List<?> ads;
        volatile int failCode;

        @Override
        public void onLoadSuccess(Double ecpm, List<?> ads) {
            this.ecpm = ecpm;
            this.ads = ads;
            loaded.countDown();
        }

        @Override
        public void onLoadFail(int code, String message) {
            failCode = code;
            loaded.countDown();
        }

        @Override
        public void onEvent(Object source, String event) {
            events.add(event);
        }
    }

    @Test
    public void interstitialReportsItsClampedPriceThenShowsAndCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FunAdGdtInterstitial loader = new FunAdGdtInterstitial();
        Host host = new Host();
        loader.bind(CLIENT_BIDDING, null, false, host);

        loader.load(activity, null, new MediationCustomServiceConfig("slot"));
        assertTrue(host.loaded.await(5, TimeUnit.SECONDS));
        assertEquals(0.0, host.ecpm, 0.0); // the stand-in has no price (-1): client bidding bids 0
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, loader.isReadyCondition());

        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("opened", "show", "closed"), host.events);
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY, loader.isReadyCondition());
    }

    @Test
    public void interstitialNeedsAnActivity() throws Exception {
        FunAdGdtInterstitial loader = new FunAdGdtInterstitial();
        Host host = new Host();
        loader.bind(CLIENT_BIDDING, null, false, host);

        loader.load(RuntimeEnvironment.getApplication(), null, new MediationCustomServiceConfig("slot"));
        assertTrue(host.loaded.await(5, TimeUnit.SECONDS));
        assertEquals(40000, host.failCode);
        assertNull(host.ads);
    }

    @Test
    public void templateNativeAdsArriveWithTheirBidAndReportTheirRender() throws Exception {
        FunAdGdtNative loader = new FunAdGdtNative();
        Host host = new Host();
        loader.bind(CLIENT_BIDDING, null, true, host);

        AdSlot slot = new AdSlot.Builder().setImageAcceptedSize(300, 0).build();
        loader.load(RuntimeEnvironment.getApplication(), slot, new MediationCustomServiceConfig("slot"));
        assertTrue(host.loaded.await(5, TimeUnit.SECONDS));
        assertEquals(1, host.ads.size());
        MediationCustomNativeAd ad = (MediationCustomNativeAd) host.ads.get(0);
        assertTrue(ad instanceof FunAdGdtNativeExpressAd);
        assertEquals(0.0, ad.getBiddingPrice(), 0.0);

        ad.render();
        assertEquals(List.of("renderSuccess"), host.events);
    }
}
