/*
 * Shows an end-of-ad close button that fades in after the delay qj.pp, unless qj.pv and the ad
 * flag vK are both true. vK is read from the ad info in ai. A click either calls a_2.eU().eV() or
 * f_2.v(qj), depending on the playable source qj reports. onUnbind hides the button and cancels
 * any pending delayed show.
 */
package com.kwad.components.ad.reward.webview;

import android.view.View;

import com.kwad.components.ad.reward.a_2;
import com.kwad.components.ad.reward.presenter.b_2;
import com.kwad.components.ad.reward.presenter.f_2;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.info.e;
import com.kwad.sdk.utils.bm;
import com.ixvomex.same.walk.StringDecoder;

public final class b extends b_2 implements View.OnClickListener, c {
    private boolean vK;
    private View vJ;
    private final Runnable vL = new Runnable() {
        @Override
        public final void run() {
            // The runnable may fire after the delay, when the activity is already gone or closing;
            // in that case nothing is done.
            if (b.this.getActivity() == null || b.this.getActivity().isFinishing()) {
                return;
            }
            b.this.iA();
        }
    };

    private void iA() {
        com.kwad.sdk.core.e.c.d(StringDecoder.decode(""), StringDecoder.decode("") + this.qj.pv + StringDecoder.decode("") + this.vK);
        // The button stays hidden only when both flags are true; either one alone still shows it.
        if (this.qj.pv && this.vK) {
            return;
        }
        this.vJ.setVisibility(0);
        // Alpha is reset to 0 before animating to 1 over 500 ms, so every show fades in from fully
        // transparent.
        this.vJ.setAlpha(0.0f);
        this.vJ.animate().alpha(1.0f).setDuration(500L).start();
    }

    @Override
    public final void ai() {
        super.ai();
        this.vK = com.kwad.sdk.core.response.b.b.dH(e.dl(((com.kwad.sdk.mvp.a) this.qj).mAdTemplate));
    }

    @Override
    public final void onClick(View view) {
        if (view == this.vJ) {
            PlayableSource source = this.qj.fD();
            // Only these four pendant or action-bar sources take the a_2 path; null or any other
            // source goes to f_2.v.
            if (source != null && (source.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO) || source.equals(PlayableSource.PENDANT_CLICK_AUTO) || source.equals(PlayableSource.PENDANT_AUTO) || source.equals(PlayableSource.ACTIONBAR_CLICK))) {
                a_2.eU().eV();
            } else {
                f_2.v(this.qj);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        View findViewById = findViewById(R.id.ksad_end_close_btn);
        this.vJ = findViewById;
        findViewById.setOnClickListener(this);
    }

    @Override
    public final void iz() {
        if (this.qj.pe) {
            return;
        }
        long delay = this.qj.pp;
        // A zero delay runs the show synchronously on the calling thread instead of posting it.
        if (delay == 0) {
            this.vL.run();
        } else {
            bm.runOnUiThreadDelay(this.vL, delay);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.vJ.setVisibility(8);
        // Removing vL cancels a show that is still pending, so the button cannot reappear after
        // unbinding.
        bm.b(this.vL);
    }
}
