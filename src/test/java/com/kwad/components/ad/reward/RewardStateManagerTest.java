package com.kwad.components.ad.reward;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.interaction.RewardInfo;
import com.kwad.components.ad.reward.interaction.RewardStateManager;
import com.kwad.components.ad.reward.listener.RewardListenerRegistry;
import com.kwad.components.ad.reward.webview.StatusJsHandler;
import com.kwad.components.core.webview.jshandler.RewardStatusHandler;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reward state: verification reaches the app's listener once and every status handler; a locked page keeps it; after a reset it is told again. */
@RunWith(RobolectricTestRunner.class)
public class RewardStateManagerTest {
    private final List<Object> pushed = new ArrayList<>();
    /** The manager holds its listeners weakly: the test keeps this one. */
    private final RewardStatusHandler pushListener = pushed::add;

    @Test
    public void verifiedStatusIsToldOnceAndLockHolds() {
        RewardStateManager manager = RewardStateManager.getInstance();
        manager.reset();
        RewardCallerContext page = new RewardCallerContext();
        page.mAdResultData = new AdResultData();
        manager.setCallerContext(page);
        AdTemplate template = new AdTemplate();
        template.mUniqueId = "u1";
        List<Integer> extraRewards = new ArrayList<>();
        RewardListenerRegistry.register("u1", new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onExtraRewardVerify(int type) {
                extraRewards.add(type);
            }
        });
        manager.addListener(pushListener);

        manager.setStatus(template, RewardInfo.STATUS_VERIFIED);
        manager.setStatus(template, RewardInfo.STATUS_VERIFIED);
        assertEquals(1, extraRewards.size());
        assertEquals(2, pushed.size());
        page.setStatusLocked(true);
        manager.setStatus(template, RewardInfo.STATUS_NONE);
        assertEquals(RewardInfo.STATUS_VERIFIED, manager.getState().status);
        manager.reset();
        manager.setStatus(template, RewardInfo.STATUS_VERIFIED);
        assertEquals(2, extraRewards.size());
    }

    @Test
    public void pushBeforeThePageRegistersIsDelivered() {
        StatusJsHandler handler = new StatusJsHandler();
        handler.sendStatus(true);
        List<JsonModel> got = new ArrayList<>();
        handler.handleJsCall("{}", new JsCallback() {
            @Override
            public void onSuccess(JsonModel data) {
                got.add(data);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        assertEquals(1, ((StatusJsHandler.StatusParams) got.get(0)).status);
    }
}
