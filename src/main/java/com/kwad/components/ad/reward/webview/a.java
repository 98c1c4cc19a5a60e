/*
 * Shows a call-to-action button at the end of a reward ad and reports the show and any click. iz
 * shows the button unless qj.pe is set, choosing the left or right text view by screen
 * orientation. A click goes through the core click helper, and only its onAdClicked callback
 * triggers the click report and notifies qj.oD. onUnbind hides both buttons again.
 */
package com.kwad.components.ad.reward.webview;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.b_2;
import com.kwad.sdk.R;
import com.kwad.sdk.core.report.j;
import com.ixvomex.same.walk.StringDecoder;

public final class a extends b_2 implements View.OnClickListener, c {
    private TextView vG;
    private TextView vH;

    private void ix() {
        String str = com.kwad.sdk.core.response.b.d.cZ(((com.kwad.sdk.mvp.a) this.qj).mAdTemplate);
        // Orientation 1 uses the left button; any other value uses the right one. The unused
        // button is set to GONE, so only one ever shows.
        if (this.qj.mScreenOrientation == 1) {
            this.vH.setVisibility(8);
            this.vG.setText(str);
            this.vG.setVisibility(0);
            this.vG.setOnClickListener(this);
        } else {
            this.vG.setVisibility(8);
            this.vH.setText(str);
            this.vH.setVisibility(0);
            this.vH.setOnClickListener(this);
        }
        // The show report is sent once per ix call, after the button becomes visible.
        cc();
    }

    private void notifyAdClick() {
        this.qj.oD.bJ();
    }

    private void iy() {
        com.kwad.components.ad.reward.j.b.a(((com.kwad.sdk.mvp.a) this.qj).mAdTemplate, StringDecoder.decode(""), StringDecoder.decode(""), new j().d(this.qj.mRootContainer.getTouchCoords()).cs(39), this.qj.mReportExtData);
    }

    private void cc() {
        com.kwad.sdk.core.report.a.b(this.qj.mAdTemplate, 17, this.qj.mReportExtData);
    }

    @Override
    public final void ai() {
        super.ai();
    }

    @Override
    public final void onClick(View view) {
        if (view == this.vG || view == this.vH) {
            // The helper builder takes the ad template and qj's download helper. The report in iy
            // and the bJ notification happen only when the helper calls onAdClicked, not on every
            // tap.
            com.kwad.components.core.e.d.a.a(new com.kwad.components.core.e.d.a.a_2(view.getContext()).aj(((com.kwad.sdk.mvp.a) this.qj).mAdTemplate).b(this.qj.mApkDownloadHelper).al(false).am(1).a(new com.kwad.components.core.e.d.a.b() {
                @Override
                public final void onAdClicked() {
                    a.this.iy();
                    a.this.notifyAdClick();
                }
            }));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.vG = (TextView) findViewById(R.id.ksad_end_left_call_btn);
        this.vH = (TextView) findViewById(R.id.ksad_end_right_call_btn);
    }

    @Override
    public final void iz() {
        // When qj.pe is true, nothing is shown or reported.
        if (this.qj.pe) {
            return;
        }
        ix();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Both buttons are hidden, because ix only ever makes one of them visible.
        this.vG.setVisibility(8);
        this.vH.setVisibility(8);
    }
}
