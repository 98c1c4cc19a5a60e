// Stand-in for the ad aggregator's device-id SDK listener (not served by any registry).
package com.milavia.openid.sdk;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
