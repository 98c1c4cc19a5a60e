package com.kwad.sdk.utils;

/** Stand-in for the ad SDK's player-type report bits (not in the tree): one bit per fact, the player type above them. */
public final class PlayerTypeResolver {
    public static int resolve(boolean hardwareEnabled, boolean external, boolean useHardware, boolean externalFlag,
                              boolean hardwareFailed, boolean extraFlag, int playerType) {
        int bits = 0;
        boolean[] flags = {hardwareEnabled, external, useHardware, externalFlag, hardwareFailed, extraFlag};
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                bits |= 1 << i;
            }
        }
        return bits | (playerType << flags.length);
    }
}
