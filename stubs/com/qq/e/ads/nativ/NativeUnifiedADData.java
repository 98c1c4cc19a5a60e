// Stand-in for the GDT ad SDK's self-rendered ad data (com.qq.e.ads.nativ.NativeUnifiedADData), which no registry
// serves: a stand-in ad with a plain title and no price (-1: the stand-in holds no auction).
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
    private boolean destroyed;

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public int getECPM() {
        return -1;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
