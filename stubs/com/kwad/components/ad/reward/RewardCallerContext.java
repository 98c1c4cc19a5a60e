package com.kwad.components.ad.reward;

import android.content.Context;

import com.kwad.components.ad.reward.e.g;
import com.kwad.components.ad.reward.presenter.e.b;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.report.ReportParams;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.mvp.BaseCallerContext;
import com.kwad.sdk.widget.TouchCoordsView;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the reward page's shared state (not in the tree; the reward page is not rebuilt): the ad, its page
 * parts that the handlers here reach, and the page actions they call.
 */
public class RewardCallerContext extends BaseCallerContext {
    public AdResultData mAdResultData;
    public TouchCoordsView mRootContainer;
    public JSONObject mReportExtData;
    public Object mApkDownloadHelper;
    public int mScreenOrientation;
    /** pe: the end card is off; pv: the ad has its own close; oY: the pre-landing card is not to show at the play's end. */
    public boolean pe, pv, oY;
    /** pp: how long after the end card shows its close button appears, ms. */
    public long pp;
    public AdClickNotifier oD = new AdClickNotifier();
    public PlayableSource playableSource;
    private final List<b> endCardListeners = new CopyOnWriteArrayList<>();
    private final List<g> playListeners = new CopyOnWriteArrayList<>();
    public PlayModule playModule = new PlayModule();
    public PlayableController playableController;
    public DialogController dialogController = new DialogController();
    private boolean statusLocked;
    private boolean closed;

    public PlayableSource fD() {
        return playableSource;
    }

    public void a(b listener) {
        endCardListeners.add(listener);
    }

    public void b(b listener) {
        endCardListeners.remove(listener);
    }

    public void b(g listener) {
        playListeners.add(listener);
    }

    public void c(g listener) {
        playListeners.remove(listener);
    }

    /** The play has ended: the play listeners, then the end-card listeners, hear it. */
    public void onPlayEnd() {
        for (g listener : playListeners) {
            listener.bL();
        }
        for (b listener : endCardListeners) {
            listener.iG();
        }
    }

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

    /** Tells the app's listener of an ad click (bJ). */
    public static class AdClickNotifier {
        private int clicks;

        public void bJ() {
            clicks++;
        }

        public int getClicks() {
            return clicks;
        }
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
