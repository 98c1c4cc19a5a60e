package com.kwad.components.ad.reward.presenter.f;

import android.widget.FrameLayout;

import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.b_2;
import com.kwad.components.core.webview.jshandler.ab;
import com.kwad.components.core.webview.jshandler.av;

/**
 * Stand-in for the reward page's obfuscated TK-card presenter base (not in the tree): finds its card container (hI)
 * on create, hands it to a(FrameLayout), keeps the card's JS handler, and answers a back press through its card.
 */
public abstract class g extends b_2 {
    protected FrameLayout wy;
    protected BackHandler wf;

    /** The card's own answer to a back press. */
    public interface BackHandler {
        BackPressHandleResult gj();
    }

    public abstract int hI();

    public abstract String getTKReaderScene();

    public abstract String getTkTemplateId();

    public void a(FrameLayout container) {
    }

    public void b(ab.a layoutParams) {
    }

    public void a(av jsHandler) {
    }

    public void bE() {
    }

    public void bF() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        wy = (FrameLayout) findViewById(hI());
        if (wy != null) {
            a(wy);
        }
    }
}
