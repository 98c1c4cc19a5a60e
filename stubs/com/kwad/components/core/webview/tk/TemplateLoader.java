package com.kwad.components.core.webview.tk;

import android.content.Context;
import android.view.ViewGroup;

import com.kwad.components.core.render.model.RenderInfo;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.sdk.components.PageComponents;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.webview.AdWebData;

/**
 * Stand-in for the ad SDK's TK template loader (not in the tree; the TK render engine is not rebuilt): a load renders
 * at once into the host's container, with the host's handlers registered and a JS handler for its page lifecycle.
 */
public class TemplateLoader {
    private final long templateId;
    private final Context context;
    private final PageComponents pages = new PageComponents();

    public TemplateLoader(long templateId, Context context) {
        this.templateId = templateId;
        this.context = context;
    }

    public void registerHandlers(AdWebData adWebData, RenderInfo renderInfo, PageComponents pages, ViewGroup container) {
    }

    public void load(Object extra, AdInfo adInfo, TkContainer container) {
        AdWebData adWebData = new AdWebData();
        adWebData.adInfo = adInfo;
        registerHandlers(adWebData, new RenderInfo(), pages, container.getTKContainer());
        container.onBindAd(pages, adWebData);
        container.setJsHandler(new JsHandler());
        container.onShow();
    }

    public PageComponents getPages() {
        return pages;
    }

    public void release() {
        pages.clear();
    }
}
