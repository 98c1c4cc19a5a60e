package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.PlayableStatusHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the ad SDK's playable controller (not in the tree): tells its listeners of each playable status. */
public class PlayableController {
    private final List<PlayableStatusHandler.StatusListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(PlayableStatusHandler.StatusListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayableStatusHandler.StatusListener listener) {
        listeners.remove(listener);
    }

    public void notifyStatus(PlayableStatusHandler.JsStatusResult result) {
        for (PlayableStatusHandler.StatusListener l : listeners) {
            l.onStatusChanged(result);
        }
    }
}
