// Stand-in for the GroMore mediation SDK's constants (not served by any registry): the ready states a custom loader answers.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY
    }
}
