package com.ixvomex.same.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stores the start flow and the pop-up pages read their state from. */
@RunWith(RobolectricTestRunner.class)
public class StateStoresTest {

    /** The settings' keys are hidden (empty): each is kept under its own name, so they don't overwrite each other. */
    @Test
    public void walkSettingsKeepEachValueApart() {
        WalkSettings.INSTANCE.setIntSetting2(WalkSettings.INSTANCE.getIntSetting2() + 3);
        WalkSettings.INSTANCE.setShowCount(5);
        WalkSettings.INSTANCE.setLongSetting9(42L);
        assertEquals(3, WalkSettings.INSTANCE.getIntSetting2());
        assertEquals(5, WalkSettings.INSTANCE.getShowCount());
        assertEquals(42L, WalkSettings.INSTANCE.getLongSetting9());
        assertEquals(42L, WalkSettings.INSTANCE.readLongSetting9());
        assertTrue(WalkSettings.INSTANCE.getMasterEnabled());
    }

    /** The server's answer decides the mode: pending (-1) until the config arrives, then 1 if blocked, else 0. */
    @Test
    public void deviceStoreHoldsTheServersDecision() {
        assertEquals(-1, DeviceStore.getLoginState());
        assertTrue(DeviceStore.isPendingLogin());
        DeviceStore.saveFlag(true);
        assertEquals(1, DeviceStore.getLoginState());
        assertFalse(DeviceStore.isPendingLogin());
        assertFalse(DeviceStore.isAdEnabled());
        DeviceStore.setStatusValue(0);
        assertTrue(DeviceStore.isAdEnabled());
    }

    @Test
    public void appStateTellsNewUsersAndPrivacyConsent() {
        AppState state = AppState.getInstance();
        assertTrue(state.isNewUser());
        assertFalse(state.shouldInitSdk());
        state.setPrivacyAgreed(true);
        assertTrue(state.isPrivacyAccepted());
        assertTrue(state.shouldInitSdk());

        state.saveVersionCode(3);
        state.saveUpgradeTime(System.currentTimeMillis());
        assertTrue(state.isNewUser());
        state.clearUpgradeTime();
        assertFalse(state.isNewUser());

        state.setTotalAmount(12345L);
        assertEquals("1.23", state.getBalance());
        assertEquals(12345L, BalanceStore.getBalance());
    }
}
