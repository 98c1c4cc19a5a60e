package com.kwad.components.ad.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.kwad.components.ad.reward.webview.b;
import com.kwad.sdk.R;
import com.kwad.sdk.widget.TouchCoordsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The end card's close button appears when the end card shows, and closes the reward page. */
@RunWith(RobolectricTestRunner.class)
public class EndCardCloseTest {
    @Test
    public void closeButtonShowsAndClosesThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TouchCoordsView root = new TouchCoordsView(activity);
        View close = new View(activity);
        close.setId(R.id.ksad_end_close_btn);
        close.setVisibility(View.GONE);
        root.addView(close);
        RewardCallerContext page = new RewardCallerContext();
        page.mRootContainer = root;
        b presenter = new b();
        presenter.create(root);
        presenter.bind(page);
        presenter.iz();
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(page.isClosed());
    }
}
