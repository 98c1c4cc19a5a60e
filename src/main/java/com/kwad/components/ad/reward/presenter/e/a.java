/*
 * Shows a preland page card (wy) once the reward ad finishes playing or is skipped, but only when
 * the ad's PreLandingPageTKInfo enables that case. The flag nS gates showing: bF sets it, and bE
 * clears it and hides the card. ai reads the info and registers the play listener vV and this
 * object with qj, and onUnbind removes both. S is the single path that changes the card's
 * visibility, clickability and the attached JS handler's state.
 */
package com.kwad.components.ad.reward.presenter.e;

import android.widget.FrameLayout;

import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.f.g;
import com.kwad.components.core.webview.jshandler.ab;
import com.kwad.components.core.webview.jshandler.av;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.c;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.bh;
import com.ixvomex.same.walk.StringDecoder;

public final class a extends g implements b {
    private AdMatrixInfo.PreLandingPageTKInfo vT;
    private av vU;
    /**
     * Gate for iE and iF, which show nothing while it is false. It starts false, becomes true in
     * bF and false again in bE.
     */
    private boolean nS = false;
    /**
     * Registered in ai and removed in onUnbind. When qj.oY is true bL returns early, so the card
     * is not shown on that event.
     */
    private com.kwad.components.ad.reward.e.g vV = new com.kwad.components.ad.reward.e.a() {
        @Override
        public final void bL() {
            c.d(StringDecoder.decode(""), StringDecoder.decode("") + a.this.qj.oY);
            if (a.this.qj.oY) {
                return;
            }
            a.this.iE();
        }
    };

    private void S(final boolean visible) {
        c.d(StringDecoder.decode(""), StringDecoder.decode("") + visible);
        // The change is posted to wy's message queue, so it runs on the UI thread. Clickability
        // follows visibility so a hidden card takes no touches. vU gets rQ then rR on show and rS
        // then rT on hide; both are skipped until a handler has been set through a(av).
        wy.post(new Runnable() {
            @Override
            public final void run() {
                a.this.wy.setVisibility(visible ? 0 : 4);
                a.this.wy.setClickable(visible);
                if (a.this.vU != null) {
                    if (visible) {
                        a.this.vU.rQ();
                        a.this.vU.rR();
                        return;
                    }
                    a.this.vU.rS();
                    a.this.vU.rT();
                }
            }
        });
    }

    /**
     * iE and iF share the same gate and differ only in the flag checked: play-end here, skip in
     * iF. Neither ever hides the card.
     */
    private void iE() {
        if (this.nS) {
            if (this.vT == null) {
                return;
            }
            c.d(StringDecoder.decode(""), StringDecoder.decode("") + this.vT.isPlayEndShow());
            if (this.vT.isPlayEndShow()) {
                S(true);
            }
        }
    }

    private void iF() {
        if (this.nS) {
            if (this.vT == null) {
                return;
            }
            c.d(StringDecoder.decode(""), StringDecoder.decode("") + this.vT.isSkipShow());
            if (this.vT.isSkipShow()) {
                S(true);
            }
        }
    }

    @Override
    public final void b(ab.a layoutParams) {
        // Converts screen pixels to density-independent units, rounding to nearest. For example,
        // 1080 px at scale 2.75 gives 392.7, plus 0.5 is 393.2, truncated to 393.
        float scale = com.kwad.sdk.d.a.a.aL(getContext());
        layoutParams.width = (int) ((bh.getScreenWidth(getContext()) / scale) + 0.5f);
        layoutParams.height = (int) ((bh.getScreenHeight(getContext()) / scale) + 0.5f);
    }

    @Override
    public final void a(av jsHandler) {
        super.a(jsHandler);
        this.vU = jsHandler;
    }

    @Override
    public final void ai() {
        super.ai();
        this.vT = com.kwad.sdk.core.response.b.b.cD(((com.kwad.sdk.mvp.a) this.qj).mAdTemplate);
        this.qj.b(this.vV);
        // Registering as b is what delivers the iG and iH callbacks below.
        this.qj.a((b) this);
    }

    @Override
    public final void bE() {
        super.bE();
        this.nS = false;
        c.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // Hiding happens here regardless of nS, since nS is already false.
        S(false);
    }

    @Override
    public final void bF() {
        super.bF();
        c.d(StringDecoder.decode(""), StringDecoder.decode(""));
        this.nS = true;
    }

    @Override
    public final String getTKReaderScene() {
        return StringDecoder.decode("");
    }

    @Override
    public final String getTkTemplateId() {
        return com.kwad.sdk.core.response.b.b.cU(((com.kwad.sdk.mvp.a) this.qj).mAdTemplate);
    }

    public final BackPressHandleResult gj() {
        if (this.wf == null || this.wy == null) {
            return BackPressHandleResult.NOT_HANDLED;
        }
        // A back press is forwarded to wf only while the card is visible; otherwise it stays
        // NOT_HANDLED so other handlers can act.
        if (this.wy.getVisibility() == 0) {
            return this.wf.gj();
        }
        return BackPressHandleResult.NOT_HANDLED;
    }

    @Override
    public final int hI() {
        return R.id.ksad_pre_form_card;
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.qj.c(this.vV);
        this.qj.b((b) this);
    }

    @Override
    public final void a(FrameLayout frameLayout) {
        // The container starts invisible and unclickable until S(true) runs.
        frameLayout.setVisibility(4);
        frameLayout.setClickable(false);
    }

    @Override
    public final void iG() {
        c.d(StringDecoder.decode(""), StringDecoder.decode(""));
        iE();
    }

    @Override
    public final void iH() {
        c.d(StringDecoder.decode(""), StringDecoder.decode(""));
        iF();
    }
}
