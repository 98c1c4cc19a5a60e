package com.kwad.components.ad.reward;

import android.content.Context;
import android.view.ViewGroup;

import com.kwad.components.core.playable.PlayableController;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.report.ReportParams;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.mvp.BaseCallerContext;

/**
 * Stand-in for the reward page's shared state (not in the tree; the reward page is not rebuilt): the ad, its page
 * parts that the handlers here reach, and the page actions they call.
 */
public class RewardCallerContext extends BaseCallerContext {
    public AdResultData mAdResultData;
    public ViewGroup mRootContainer;
    public PlayModule playModule = new PlayModule();
    public PlayableController playableController;
    public DialogController dialogController = new DialogController();
    private boolean statusLocked;
    private boolean closed;

    public boolean isStatusLocked() {
        return statusLocked;
    }

    public void setStatusLocked(boolean locked) {
        statusLocked = locked;
    }

    public void handleClose(String source) {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /** A click on the ad from a page element: reported; the conversion itself (download, landing) is the SDK's. */
    public void handleAdClick(int clickType, Context context, int elementType, int actionType) {
        AdReportManager.reportAdClick(mAdTemplate, null, new ReportParams().setElementType(elementType));
    }

    /** The video player's progress. */
    public static class PlayModule {
        private long playDuration;

        public long getPlayDuration() {
            return playDuration;
        }

        public void setPlayDuration(long playDuration) {
            this.playDuration = playDuration;
        }
    }

    /** The page's dialog. */
    public static class DialogController {
        private boolean open;

        public void closeDialog() {
            open = false;
        }

        public boolean isOpen() {
            return open;
        }
    }
}
