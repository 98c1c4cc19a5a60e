package com.kwad.sdk.commercial;

/** Stand-in for the ad SDK's commercial log entry under its other name (not in the tree). */
public class CommercialLog extends KCLogBuilder {
    public static CommercialLog create() {
        return new CommercialLog();
    }
}
