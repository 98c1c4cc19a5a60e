// Stand-in for the ad aggregator's OAID callback (com.milavia.openid.sdk.OnGetOaidListener), which no registry serves.
package com.milavia.openid.sdk;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
