/*
 * Builds the media player for video playback and records which kind was built. It builds a
 * hardware player only when hardware is enabled, the caller asks for it and the external flag
 * allows it; otherwise it builds a default player, and any failure while building also falls back
 * to the default one. The switches, the failure state and the player's own type are then combined
 * into bits by PlayerTypeResolver and reported. Static fields shared by all callers hold the
 * current type, the last reported bits and the error state.
 */
package com.kwad.sdk.core.video.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.core.report.PlayerTypeReportItem;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExternalInfoService;
import com.kwad.sdk.utils.PlayerTypeResolver;
import com.ixvomex.same.walk.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MediaPlayerFactory {

    private static final AtomicBoolean unusedFlag = new AtomicBoolean(false);

    /**
     * 2 means the hardware player and 1 the default one; it stays 0 until createPlayer first runs.
     */
    private static int playerType;
    /**
     * Starts at -1, so the first call reports unless the resolver itself returns -1.
     */
    private static int lastPlayerType = -1;
    private static boolean hasReportedError;

    public static int getPlayerType() {
        return playerType;
    }

    // Lazily created; defaults to enabled.
    private static boolean isExternalFlagEnabled() {
        AtomicBoolean flag = externalFlag;
        if (flag != null) {
            return flag.get();
        }
        // Nothing here ever sets the flag to false, so it reads true unless other code changes it.
        externalFlag = new AtomicBoolean(true);
        return externalFlag.get();
    }

    private static AtomicBoolean externalFlag;
    private static final AtomicBoolean hardwareSwitchFlag = new AtomicBoolean(false);

    public static PlayerWrapper createPlayer(@NonNull Context context, boolean option, boolean useHardware, boolean extraFlag, int playerParam) {
        MediaPlayerBase mediaPlayerBase;
        boolean failedToCreateHardware;
        try {
            // The checks short-circuit, so the external flag is only created once the first two
            // checks pass.
            if (isHardwareEnabled() && useHardware && isExternalFlagEnabled()) {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                HardwarePlayer hardwarePlayer = new HardwarePlayer(playerParam);
                // If configure then throws, the catch resets this to 1.
                playerType = 2;
                hardwarePlayer.configure(option);
                mediaPlayerBase = hardwarePlayer;
            } else {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                playerType = 1;
                mediaPlayerBase = new DefaultMediaPlayer();
            }
            failedToCreateHardware = false;
        } catch (Throwable th) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), th);
            // Only the first failure is gathered.
            if (!hasReportedError) {
                hasReportedError = true;
                ExceptionReporter.gatherException(th);
            }
            mediaPlayerBase = new DefaultMediaPlayer();
            playerType = 1;
            failedToCreateHardware = true;
        }
        // A missing service counts as not external.
        boolean isExternal = ServiceProvider.get(ExternalInfoService.class) != null
                && ServiceProvider.get(ExternalInfoService.class).getIsExternal();
        int playerTypeBits = PlayerTypeResolver.resolve(isHardwareEnabled(), isExternal, useHardware, isExternalFlagEnabled(), failedToCreateHardware, extraFlag, mediaPlayerBase.getMediaPlayerType());
        Logger.debugRaw(StringDecoder.decode("") + Integer.toBinaryString(playerTypeBits));
        // Report only when the resolved bits change.
        if (lastPlayerType != playerTypeBits) {
            lastPlayerType = playerTypeBits;
            reportPlayerType(playerTypeBits);
        }
        return mediaPlayerBase;
    }

    private static void reportPlayerType(int playerTypeBits) {
        PlayerTypeReportItem playerTypeReportItem = new PlayerTypeReportItem(10212L);
        playerTypeReportItem.playerTypeBits = playerTypeBits;
        ReportManager.report(playerTypeReportItem);
    }

    private static boolean isHardwareEnabled() {
        // Either the runtime switch or the framework config is enough to enable hardware.
        return hardwareSwitchFlag.get() || FrameworkConfig.hardwareEnabled;
    }
}
