// Stand-in for the GroMore mediation core's side of a custom network adapter, which no registry serves: what the
// adapter's call* methods reach (the real core takes them in through its own internals).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import java.util.List;

public interface MediationCustomHost {
    /** A load succeeded; ecpm is null where the adapter reported no price. */
    void onLoadSuccess(Double ecpm, List<?> ads);

    void onLoadFail(int code, String message);

    /** An event of a loaded ad (shown, clicked, closed...), from the loader or one of its ads. */
    void onEvent(Object source, String event);
}
