// Stand-in for the Tencent GDT ad SDK's self-render ad data (not served by any registry); the eCPM is unknown (-1).
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
    public int getECPM() {
        return -1;
    }
}
