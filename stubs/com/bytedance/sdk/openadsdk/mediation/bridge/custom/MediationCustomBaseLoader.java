// Stand-in for the GroMore mediation's base of custom network loaders, which no registry serves. The mediation core
// creates a loader from its settings and binds it (how it bids, the server bid, where its reports go); the loader's
// call* methods report to the core.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import java.util.List;
import java.util.Map;

public abstract class MediationCustomBaseLoader {
    private int biddingType;
    private String adm;
    private boolean expressRender;
    protected MediationCustomHost host;

    /** What the mediation core does before a load: 1 client bidding, 2 server bidding, else a fixed price. */
    public void bind(int biddingType, String adm, boolean expressRender, MediationCustomHost host) {
        this.biddingType = biddingType;
        this.adm = adm;
        this.expressRender = expressRender;
        this.host = host;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public String getAdm() {
        return adm;
    }

    public boolean isExpressRender() {
        return expressRender;
    }

    protected void reportSuccess(Double ecpm, List<?> ads) {
        if (host != null) {
            host.onLoadSuccess(ecpm, ads);
        }
    }

    protected void report(String event) {
        if (host != null) {
            host.onEvent(this, event);
        }
    }

    public void callLoadFail(int code, String message) {
        if (host != null) {
            host.onLoadFail(code, message);
        }
    }

    /** The core tells a client-bidding loader how its bid fared. */
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        report(win ? "bidWin" : "bidLoss");
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        report("destroy");
    }
}
