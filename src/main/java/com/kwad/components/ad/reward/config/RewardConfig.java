/*
 * Declares the static, typed settings (integer, boolean, string and float) for the reward coupon
 * feature, each built from a key returned by StringDecoder.decode and a fallback value. No code in
 * this class reads them; the empty init method is the hook ConfigDomains calls so that the class
 * loads and these items exist.
 */
package com.kwad.components.ad.reward.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigDomains;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.ixvomex.same.walk.StringDecoder;

public final class RewardConfig {

    /**
     * Each item takes its key first and its fallback second, so this one falls back to 0, the
     * countdown item below to 15, the duration item to 3000 and the alpha item to 0.0f.
     */
    public static IntConfigItem couponOrderIndex = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem couponCountdownSeconds = new IntConfigItem(StringDecoder.decode(""), 15);

    public static IntConfigItem couponMaxShowCount = new IntConfigItem(StringDecoder.decode(""), 0);

    public static BooleanConfigItem couponEnabled = new BooleanConfigItem(StringDecoder.decode(""), false);

    public static StringConfigItem couponTitleText = new StringConfigItem(StringDecoder.decode(""), "");

    public static StringConfigItem couponButtonText = new StringConfigItem(StringDecoder.decode(""), "");

    public static IntConfigItem couponDialogStyle = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem couponAnimationMode = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem couponCloseMode = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem couponDialogDurationMs = new IntConfigItem(StringDecoder.decode(""), 3000);

    public static IntConfigItem couponPriority = new IntConfigItem(StringDecoder.decode(""), 1);

    public static FloatConfigItem couponAlpha = new FloatConfigItem(StringDecoder.decode(""), 0.0f);

    public static BooleanConfigItem couponAutoDismiss = new BooleanConfigItem(StringDecoder.decode(""), false);

    public static IntConfigItem couponRetryCount = new IntConfigItem(StringDecoder.decode(""), 0);

    public static BooleanConfigItem couponShowOnExit = new BooleanConfigItem(StringDecoder.decode(""), false);

    public static IntConfigItem couponLimitPerDay = new IntConfigItem(StringDecoder.decode(""), 0);

    public static BooleanConfigItem couponSkipOnRewarded = new BooleanConfigItem(StringDecoder.decode(""), false);

    public static BooleanConfigItem couponPreload = new BooleanConfigItem(StringDecoder.decode(""), false);

    /**
     * The body is empty on purpose: any call to a static method makes Java initialize the class
     * first, which runs every static field initializer above and so creates all the config items.
     */
    @InvokeBy(invokerClass = ConfigDomains.class, methodId = "initConfigList")
    public static void init() {
    }
}
