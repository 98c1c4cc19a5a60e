/*
 * Declares the remote-configurable settings for interstitial ads as static typed items, each with
 * a key and a default. Most defaults are 0 or false; the exceptions are 999 for the daily show
 * limit, 3 for the maximum shows and 1 for the show style.
 */
package com.kwad.components.ad.interstitial.b;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigDomains;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.ixvomex.same.walk.StringDecoder;

public final class InterstitialConfigs {

    public static IntConfigItem clickSwitch = new IntConfigItem(StringDecoder.decode(""), 0);
    public static IntConfigItem closeSwitch = new IntConfigItem(StringDecoder.decode(""), 0);
    public static IntConfigItem showStyle = new IntConfigItem(StringDecoder.decode(""), 1);
    public static IntConfigItem slideSwitch = new IntConfigItem(StringDecoder.decode(""), 0);
    public static IntConfigItem dailyShowLimit = new IntConfigItem(StringDecoder.decode(""), 999);
    public static IntConfigItem retainSwitch = new IntConfigItem(StringDecoder.decode(""), 0);
    public static BooleanConfigItem preloadEnabled = new BooleanConfigItem(StringDecoder.decode(""), false);
    public static IntConfigItem closeDelay = new IntConfigItem(StringDecoder.decode(""), 0);
    public static IntConfigItem maxShow = new IntConfigItem(StringDecoder.decode(""), 3);

    /**
     * The body is empty, but calling it loads the class, which constructs every static item above;
     * the annotation marks ConfigDomains' initConfigList as its caller.
     */
    @InvokeBy(invokerClass = ConfigDomains.class, methodId = "initConfigList")
    public static void init() {
    }
}
