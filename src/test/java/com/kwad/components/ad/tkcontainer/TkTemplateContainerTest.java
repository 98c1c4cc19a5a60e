package com.kwad.components.ad.tkcontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixvomex.same.walk.AdConfigManager;
import com.kwad.components.ad.show.listener.AdShowListener;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A rendered TK card shows over the current activity's content and closes with that activity, not with another. */
@RunWith(RobolectricTestRunner.class)
public class TkTemplateContainerTest {
    @Test
    public void showsOverTheCurrentActivityAndClosesWithIt() {
        ServiceProvider.init(RuntimeEnvironment.getApplication());
        AdConfigManager.initConfigs(); // the app's rules, which its background timer reads when the last activity stops
        TkTemplateContainer card = new TkTemplateContainer(RuntimeEnvironment.getApplication(), new AdTemplate());
        List<String> events = new ArrayList<>();
        AdShowListener listener = new AdShowListener() {
            @Override
            public void onShow() {
                events.add("show");
            }

            @Override
            public void onHide() {
                events.add("hide");
            }
        };
        assertFalse(card.show(listener));
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(card.show(listener));
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertEquals(card, content.getChildAt(content.getChildCount() - 1));
        other.destroy();
        assertEquals("[show]", events.toString());
        controller.pause().stop().destroy();
        assertEquals("[show, hide]", events.toString());
        assertEquals(null, card.getParent());
    }
}
