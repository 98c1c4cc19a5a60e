package com.ixvomex.same.walk;

import android.content.Context;
import android.widget.FrameLayout;

/** The layer the Application lays over the top activity while a particular ad shows (see OverlayState). */
public class InflatedFrameLayout extends FrameLayout {
    public InflatedFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        OverlayState.getInstance().onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        OverlayState.getInstance().onDetached();
        super.onDetachedFromWindow();
    }
}
