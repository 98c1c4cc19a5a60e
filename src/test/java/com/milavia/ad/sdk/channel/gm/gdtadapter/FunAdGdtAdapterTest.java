package com.milavia.ad.sdk.channel.gm.gdtadapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The GDT custom loaders driven as the mediation SDK drives them: load on the pool, callbacks back to the loader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK's parts alone, without the app's start
public class FunAdGdtAdapterTest {
    private final MediationCustomServiceConfig config = new MediationCustomServiceConfig("slot");

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void interstitialBidsItsEcpmAndReportsTheShow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FunAdGdtInterstitial loader = new FunAdGdtInterstitial();
        loader.biddingType = 1;
        loader.load(activity, new AdSlot(0, 1), config);
        await(() -> loader.loaded);
        assertEquals(0, loader.loadedPrice, 0); // GDT's unknown eCPM (-1) is bid as 0
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, loader.isReadyCondition());

        loader.showAd(activity);
        await(() -> loader.events.contains("closed"));
        assertEquals(asList("opened", "show", "closed"), loader.events);
    }

    @Test
    public void interstitialLoadFailsWithoutAnActivity() throws Exception {
        FunAdGdtInterstitial loader = new FunAdGdtInterstitial();
        loader.load(RuntimeEnvironment.getApplication(), new AdSlot(0, 1), config);
        await(() -> loader.errorCode == 40000);
        assertFalse(loader.loaded);
    }

    @Test
    public void selfRenderAdsCarryTheirBidPrice() throws Exception {
        FunAdGdtNative loader = new FunAdGdtNative();
        loader.biddingType = 1;
        loader.load(RuntimeEnvironment.getApplication(), new AdSlot(0, 2), config);
        await(() -> loader.loaded);
        assertEquals(2, loader.ads.size());
        assertTrue(loader.ads.get(0) instanceof FunAdGdtNativeAd);
        assertEquals(0, loader.ads.get(1).biddingPrice, 0);
    }

    @Test
    public void expressAdReportsRenderShowAndClose() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FunAdGdtNative loader = new FunAdGdtNative();
        loader.expressRender = true;
        loader.load(activity, new AdSlot(300, 1), config);
        await(() -> loader.loaded);
        FunAdGdtNativeExpressAd ad = (FunAdGdtNativeExpressAd) loader.ads.get(0);
        assertEquals(-1, ad.biddingPrice, 0); // no client bidding: no price set

        ad.adView.render();
        activity.setContentView(ad.adView);
        shadowOf(Looper.getMainLooper()).idle();
        ad.adView.performClick();
        ad.adView.destroy();
        ad.adView.destroy(); // already closed: no longer mapped
        assertEquals(asList("renderSuccess", "show", "click", "destroy"), ad.events);
    }
}
