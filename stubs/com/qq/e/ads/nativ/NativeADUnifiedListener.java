// Stand-in for the GDT ad SDK's self-rendered ad load callback (com.qq.e.ads.nativ.NativeADUnifiedListener), which no
// registry serves.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
