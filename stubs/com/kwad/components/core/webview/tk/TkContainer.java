package com.kwad.components.core.webview.tk;

import android.widget.FrameLayout;

import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.components.core.webview.jshandler.SizeHandler;
import com.kwad.components.core.webview.tk.action.WebActionEvent;
import com.kwad.components.core.webview.tk.action.WebPageEvent;
import com.kwad.components.core.webview.tk.model.WebViewTiming;
import com.kwad.components.core.webview.tk.model.WebViewToggle;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.PageComponents;
import com.kwad.sdk.core.webview.AdWebData;
import com.kwad.sdk.core.webview.handler.config.WebViewConfig;
import com.kwad.sdk.widget.TouchCoordsView;

/** Stand-in for the ad SDK's TK card host contract (not in the tree): what the template loader tells and asks its host. */
public interface TkContainer {
    void adjustLayoutSize(SizeHandler.Params params);

    void onHide();

    void onShow();

    String getTKReaderScene();

    String getTkTemplateId();

    FrameLayout getTKContainer();

    TouchCoordsView getTouchCoordsView();

    void onBindAd(PageComponents pages, AdWebData adWebData);

    void onWebViewLoaded(WebViewConfig webViewConfig);

    void setJsHandler(JsHandler jsHandler);

    void onWebViewTiming(WebViewTiming event);

    void onWebViewToggle(WebViewToggle event);

    void onWebActionEvent(WebActionEvent event);

    void onWebPageEvent(WebPageEvent event);

    void onWebClosed(WebCloseStatus webCloseStatus);

    void onWebDismiss();
}
