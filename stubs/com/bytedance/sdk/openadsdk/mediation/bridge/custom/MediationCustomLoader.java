// Stand-in for the GroMore mediation SDK's side of a custom-network loader (not served by any registry): the mediation sets
// the bidding type (1 client, 2 server) and the server-bidding adm, and keeps what the adapter reports back.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MediationCustomLoader {
    public int biddingType;
    public String adm;
    public boolean loaded;
    public double loadedPrice = -1;
    public int errorCode;
    public String errorMsg;
    public final List<String> events = new ArrayList<>();

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public int getBiddingType() {
        return biddingType;
    }

    public String getAdm() {
        return adm;
    }

    public void callLoadSuccess() {
        loaded = true;
    }

    public void callLoadSuccess(double price) {
        loadedPrice = price;
        loaded = true;
    }

    public void callLoadFail(int code, String message) {
        errorCode = code;
        errorMsg = message;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        events.add(win ? "bidWin" : "bidLose");
    }

    public void onDestroy() {
        events.add("destroy");
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
