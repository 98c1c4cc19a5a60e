/*
 * Tracks views that have listeners and, on each event from one shared scroll monitor, notifies
 * only the listener of the sufficiently visible view nearest the screen's vertical centre. A
 * single instance comes from InstanceHolder. The monitor and the screen height are created lazily
 * on the first register call with a usable view; the float passed on that call configures the
 * monitor, and later floats are ignored. Views are held through weak references, and entries whose
 * view has been collected are skipped but stay in the list until unregister.
 */
package com.kwad.components.ad.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.kwad.sdk.utils.bm;
import com.kwad.sdk.utils.bp;
import com.ixvomex.same.walk.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VisibleViewTracker {

    /**
     * Stays null until the first valid register; being non-null marks the tracker as initialised.
     */
    private com.kwad.sdk.core.g.d scrollMonitor;
    private int screenHeight;
    /**
     * A copy-on-write list lets unregister remove entries while iterating, and lets selection
     * iterate a snapshot while register adds.
     */
    private CopyOnWriteArrayList<TrackedView> trackedViews = new CopyOnWriteArrayList<>();

    public static VisibleViewTracker getInstance() {
        return VisibleViewTracker.InstanceHolder.getInstance();
    }

    public final void register(float f, View view, VisibleViewTracker.VisibilityListener visibilityListener) {
        // A null view or a view without a context is ignored silently.
        if (view == null || view.getContext() == null) {
            return;
        }
        if (scrollMonitor == null) {
            // The screen height comes from the first view's context and is never updated
            // afterwards.
            screenHeight = com.kwad.sdk.d.a.a.aK(view.getContext());
            initMonitor(f, view.getContext());
        }
        final VisibleViewTracker.TrackedView trackedView = new VisibleViewTracker.TrackedView(visibilityListener,
                view);
        // The same listener may be registered several times, and each call adds its own entry.
        trackedViews.add(trackedView);
    }

    public final void unregister(VisibleViewTracker.VisibilityListener visibilityListener) {
        for (VisibleViewTracker.TrackedView trackedView :
                trackedViews) {
            // Listeners are matched by identity, and every entry holding that listener is removed.
            if (trackedView.listener == visibilityListener) {
                trackedViews.remove(trackedView);
            }
        }
        com.kwad.sdk.core.e.c.d(StringDecoder.decode(""),
                new StringBuilder(StringDecoder.decode("")).append(trackedViews.size()).toString());
    }

    private void initMonitor(float f, Context context) {
        scrollMonitor = new com.kwad.sdk.core.g.d(f);
        // Replacing the list here drops nothing useful, because register adds the first view only
        // after this call.
        trackedViews = new CopyOnWriteArrayList<>();
        scrollMonitor.a(new com.kwad.sdk.core.g.b() {
            @Override
            public final void aU() {
            }

            @Override
            public final void a(double d) {
                if (trackedViews == null) {
                    return;
                }
                selectMostCentered(d);
                // After a view is picked, a runnable calling scrollMonitor.DL() is handed to bm.a
                // with 500L.
                bm.a(new Runnable() {
                        @Override
                        public final void run() {
                            com.kwad.sdk.core.e.c.d(StringDecoder.decode(""), StringDecoder.decode(""));
                            scrollMonitor.DL();
                        }
                    }, null, 500L);
            }
        });
        scrollMonitor.e(f);
        scrollMonitor.bk(context);
    }

    // Notifies the sufficiently visible view whose edge lies nearest the vertical centre of the screen.
    private void selectMostCentered(double d) {
        CopyOnWriteArrayList<VisibleViewTracker.TrackedView> views =
                trackedViews;
        // The configured fraction is turned into a whole percentage for bp.o; for example, 0.5
        // becomes 50.
        int minVisiblePercent = (int) (com.kwad.sdk.core.config.d.AC() * 100.0f);
        if (views.isEmpty()) {
            return;
        }
        int minDistance = Integer.MAX_VALUE;
        VisibleViewTracker.TrackedView tiedView = null;
        VisibleViewTracker.TrackedView closestView = null;
        for (VisibleViewTracker.TrackedView candidate : views) {
            if (candidate.viewRef != null && candidate.viewRef.get() != null) {
                Rect rect = new Rect();
                if (candidate.viewRef.get().getGlobalVisibleRect(rect) && bp.o(
                        (View) candidate.viewRef.get(), minVisiblePercent)) {
                    // Distance is measured from whichever edge is nearer the centre; with
                    // screenHeight 2000, top 700 and bottom 1100 give min(300, 100) = 100.
                    int distance = Math.min(Math.abs(rect.top - (screenHeight / 2)),
                            Math.abs(rect.bottom - (screenHeight / 2)));
                    if (distance < minDistance) {
                        closestView = candidate;
                        minDistance = distance;
                        // A strictly closer view clears any earlier tie.
                        tiedView = null;
                    } else if (distance == minDistance) {
                        // Only the last view tied at the current minimum is kept.
                        tiedView = candidate;
                    }
                }
            }
        }
        if (closestView == null) {
            return;
        }
        // On a tie the view with the larger top wins; with tops 200 and 800, the tied view at 800
        // is chosen.
        if (tiedView != null) {
            Rect closestRect = new Rect();
            closestView.viewRef.get().getGlobalVisibleRect(closestRect);
            Rect tiedRect = new Rect();
            tiedView.viewRef.get().getGlobalVisibleRect(tiedRect);
            if (closestRect.top < tiedRect.top) {
                closestView = tiedView;
            }
        }
        // Exactly one listener is notified per event, and it receives the monitor's value
        // unchanged.
        closestView.listener.onVisible(d);
    }

    public interface VisibilityListener {
        void onVisible(double d);

    }

    /**
     * Pairs a listener, held strongly, with its view, held weakly, so tracking alone does not keep
     * the view alive.
     */
    public static final class TrackedView {
        private final VisibilityListener listener;
        private final WeakReference<View> viewRef;

        public TrackedView(VisibilityListener visibilityListener, View view) {
            this.viewRef = new WeakReference<>(view);
            this.listener = visibilityListener;
        }

    }

    /**
     * The instance is created once, when this holder class is initialised on its first use.
     */
    public static final class InstanceHolder {
        private static final VisibleViewTracker instance = new VisibleViewTracker();

        public static VisibleViewTracker getInstance() {
            return instance;
        }
    }
}
