package com.kwad.components.core.widget.visibility;

import android.view.View;
import android.view.ViewTreeObserver;

import com.kwad.sdk.utils.bp;

/** Stand-in for the ad SDK's view visibility monitor (not in the tree): whether at least the given share of the view shows. */
public class VisibilityMonitor implements ViewTreeObserver.OnPreDrawListener {
    private final View view;
    private final int percent;
    private View bound;
    private boolean visible;

    public VisibilityMonitor(View view, int percent) {
        this.view = view;
        this.percent = percent;
    }

    public void bind(View target) {
        bound = target;
    }

    public void start() {
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    public void release() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        bound = null;
    }

    @Override
    public boolean onPreDraw() {
        visible = bp.o(bound == null ? view : bound, percent);
        return true;
    }

    public boolean isVisible() {
        return visible;
    }
}
