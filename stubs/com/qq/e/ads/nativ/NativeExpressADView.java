// Stand-in for the GDT ad SDK's template ad view (com.qq.e.ads.nativ.NativeExpressADView), which no registry serves:
// it renders a plain "Ad" text at once, is exposed when it goes on screen and reports a tap as a click. It has no
// price (-1: the stand-in holds no auction).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final ADSize size;
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public int getECPM() {
        return -1;
    }

    public void render() {
        if (!rendered) {
            TextView text = new TextView(getContext());
            text.setText("Ad");
            text.setGravity(Gravity.CENTER);
            int width = size == null || size.getWidth() < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : size.getWidth();
            addView(text, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            rendered = true;
        }
        listener.onRenderSuccess(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rendered && !exposed) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        removeAllViews();
        rendered = false;
    }
}
