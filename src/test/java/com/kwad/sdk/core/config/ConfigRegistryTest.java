package com.kwad.sdk.core.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.service.ServiceProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Config items take the server's values by key, are kept on disk and read back; items with the hidden (empty) key stay out. */
@RunWith(RobolectricTestRunner.class)
public class ConfigRegistryTest {
    @Test
    public void appliedValuesSurviveDisk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.init(app);
        IntConfigItem item = new IntConfigItem("ksadTestLimit", 3);
        IntConfigItem hidden = new IntConfigItem("", 4);
        ConfigRegistry.applyJson(new JSONObject("{\"ksadTestLimit\":8,\"\":9}"));
        assertEquals(8, (int) item.getValue());
        assertEquals(4, (int) hidden.getValue());
        ConfigRegistry.saveToDisk(app);
        item.setValue(0);
        ConfigRegistry.loadItem(app, item);
        assertEquals(8, (int) item.getValue());
    }
}
