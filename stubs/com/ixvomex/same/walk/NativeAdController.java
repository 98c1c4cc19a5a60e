// Stand-in for a part of the ad aggregator's CSJ channel (the aggregator SDK is not served by any registry; no network):
// where a native express ad's show, click and render are reported; the aggregator's reporting is not rebuilt.
package com.ixvomex.same.walk;

public class NativeAdController {
    public static void reportShow(NativeAdController controller, AdInfoHolder info, boolean shown, String[] pids) {
    }

    public static void reportClick(NativeAdController controller, AdInfoHolder info, boolean clicked, String[] pids) {
    }

    public static void reportRenderSuccess(NativeAdController controller, AdInfoHolder info, String[] pids) {
    }

    public static void reportRenderFail(NativeAdController controller, int code, String message, String pid) {
    }
}
