package com.kwad.sdk.core.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.kwad.components.core.webview.bridge.model.WebViewInfo;
import com.kwad.sdk.core.config.item.StringOnlyConfigItem;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

/** Models read and write themselves through the parser registered for their class. Every key is hidden, so it is "". */
public class JsonModelTest {
    @Test
    public void responseModelWithListRoundTrips() {
        AdStyleInfo.ExtraDisplayInfo info = new AdStyleInfo.ExtraDisplayInfo();
        info.exposeTagInfoList = new ArrayList<>();
        for (String text : new String[] {"a", "b"}) {
            AdStyleInfo.ExposeTagInfo tag = new AdStyleInfo.ExposeTagInfo();
            tag.text = text;
            info.exposeTagInfoList.add(tag);
        }
        AdStyleInfo.ExtraDisplayInfo back = new AdStyleInfo.ExtraDisplayInfo();
        back.parseJson(info.toJson());
        assertEquals(2, back.exposeTagInfoList.size());
        assertEquals("b", back.exposeTagInfoList.get(1).text);
    }

    @Test
    public void nestedModelRoundTrips() throws Exception {
        StatusInfo.NativeAdRequestInfo info = new StatusInfo.NativeAdRequestInfo();
        info.parseJson(new JSONObject("{\"\":{\"\":true}}"));
        assertTrue(info.nativeAdStyleControl.enableShake);
        assertEquals("{\"\":{\"\":true}}", info.toJson().toString());

        AdInfo.AdBaseInfo made = new AdInfo.AdBaseInfo();
        made.productName = "p";
        assertTrue(made.toJson().has(""));
    }

    @Test
    public void bridgePayloadOmitsDefaultsAndRoundTrips() throws Exception {
        WebViewInfo info = new WebViewInfo();
        assertEquals("{}", info.toJson().toString());
        info.value = 7;
        WebViewInfo back = new WebViewInfo();
        back.parseJson(new JSONObject(info.toJson().toString()));
        assertEquals(7, back.value);
    }

    @Test
    public void obfuscatedModelNormalisesNullString() throws Exception {
        com.kwad.components.core.webview.jshandler.s.b param = new com.kwad.components.core.webview.jshandler.s.b();
        param.parseJson(new JSONObject("{\"\":\"null\"}"));
        assertEquals("", param.packageName);
        assertFalse(param.toJson().has(""));
        param.parseJson(new JSONObject("{\"\":\"pkg\"}"));
        assertEquals("{\"\":\"pkg\"}", param.toJson().toString());
    }

    @Test
    public void hiddenNumericDefaultThrows() throws Exception {
        JSONObject json = new JSONObject("{\"\":3}");
        assertThrows(NumberFormatException.class, () -> new StringOnlyConfigItem.ConfigRange().parseJson(json));
    }
}
