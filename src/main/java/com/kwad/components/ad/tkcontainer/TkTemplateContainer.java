/*
 * Hosts a template-driven ad page as a full-screen view over the current activity. The constructor
 * starts loading the template through TemplateLoader and adds a close handler. onShow and onHide
 * set the visible flag, and show() requires it before attaching the view to the activity's content
 * view and notifying the show listener and the JS handler. Teardown runs through close(), which is
 * reached from onWebClosed, from a page close with reason 1, or when the host activity is
 * destroyed, and it runs at most once. Resume and pause are forwarded to the JS handler once
 * setJsHandler has supplied one.
 */
package com.kwad.components.ad.tkcontainer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.webview.tk.action.WebPageEvent;
import com.kwad.components.core.webview.tk.action.WebActionEvent;
import com.kwad.components.core.webview.tk.model.WebViewToggle;
import com.kwad.components.core.webview.tk.model.WebViewTiming;
import com.kwad.components.core.webview.tk.TemplateLoader;
import com.kwad.components.core.webview.tk.TkContainer;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.components.core.webview.jshandler.PageCloseHandler;
import com.kwad.components.core.webview.jshandler.SizeHandler;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.PageComponents;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.info.AdInfoHelper;
import com.kwad.sdk.core.response.info.AdSceneHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.AdWebData;
import com.kwad.sdk.core.webview.handler.config.WebViewConfig;
import com.kwad.sdk.core.lifecycle.PageLifecycle;
import com.kwad.sdk.core.activity.ActivityMonitor;
import com.kwad.sdk.core.activity.ActivityCallback;
import com.kwad.sdk.device.screen.ScreenUtils;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.TouchCoordsView;
import com.kwad.components.ad.show.listener.AdShowListener;
import com.kwad.components.core.widget.visibility.VisibilityMonitor;
import com.kwad.components.core.render.model.RenderInfo;
import com.ixvomex.same.walk.StringDecoder;

public final class TkTemplateContainer extends KSFrameLayout implements TkContainer, PageLifecycle {
    public static String TAG = StringDecoder.decode("");
    /**
     * Bound and started on attach, and released on detach.
     */
    private final VisibilityMonitor visibilityMonitor;
    private TemplateLoader templateLoader;
    private ViewGroup contentParent;
    /**
     * Set by the first close, so later close requests are ignored.
     */
    private boolean closed;
    private AdTemplate adTemplate;
    /**
     * Starts false and only onShow sets it true, so show() returns false until then.
     */
    private boolean visible = false;
    private AdShowListener adShowListener;
    private JsHandler jsHandler;

    public TkTemplateContainer(@NonNull Context context, AdTemplate adTemplate) {
        super(context);
        setTag(TAG);
        this.adTemplate = adTemplate;
        visibilityMonitor = new VisibilityMonitor(this, 100);
        templateLoader = new TemplateLoader(-1L, getContext()) {
            @Override
            public void registerHandlers(AdWebData adWebData, RenderInfo renderInfo, PageComponents pages, ViewGroup container) {
                super.registerHandlers(adWebData, renderInfo, pages, container);
                pages.addHandler(new PageCloseHandler(adWebData, renderInfo, this) {
                    @Override
                    public void onClose(int reason) {
                        super.onClose(reason);
                        if (reason == 1) {
                            TkTemplateContainer.this.onWebClosed(null);
                        }
                    }
                });
            }
        };
        // Loading begins as soon as the container is constructed, with this view passed as the
        // host container.
        templateLoader.load(null, AdInfoHelper.getAdInfo(this.adTemplate), this);
    }

    private void destroy() {
        // The loader is released first, then the view is removed from the content view it was
        // added to and from whatever parent it has now. After the first removal getParent()
        // returns null, so the second removal acts only when the parent differs from contentParent
        // or contentParent is unset.
        templateLoader.release();
        if (contentParent != null) {
            contentParent.removeView(this);
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        // Listeners are told the page is hidden before the view is removed.
        notifyHidden();
        destroy();
    }

    /**
     * Called only after a successful attach. The JS handler gets onShown and then onShownAfter, in
     * that order.
     */
    private void notifyShown() {
        if (adShowListener != null) {
            adShowListener.onShow();
        }
        if (jsHandler != null) {
            jsHandler.onShown();
            jsHandler.onShownAfter();
        }
    }

    /**
     * Mirrors notifyShown and is used only by close().
     */
    private void notifyHidden() {
        if (adShowListener != null) {
            adShowListener.onHide();
        }
        if (jsHandler != null) {
            jsHandler.onHidden();
            jsHandler.onHiddenAfter();
        }
    }

    private static void onActivityGone(TkTemplateContainer container) {
       container.close();
    }

    /**
     * Adds this view at full size to the content view of the current activity and registers for
     * that activity's destruction. It returns false when there is no current activity, when it is
     * finishing, when the content view is not a ViewGroup, or when any step throws.
     */
    private boolean attachToActivity() {
        try {
            ActivityMonitor.ensureInit();
            final Activity activity = ActivityMonitor.getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (!(contentView instanceof ViewGroup)) {
                return false;
            }
            contentParent = (ViewGroup) contentView;
            // -1 is MATCH_PARENT for both width and height, so the view covers the whole content
            // area.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
            contentParent.addView(this, lp);
            ActivityMonitor.ensureInit();
            ActivityCallback callback = new ActivityCallback() {
                @Override
                public void onNotify(Object object) {
                    // onNotify treats its argument as the destroyed activity and forwards it.
                    onActivityDestroyed((Activity) object);
                }

                @Override
                public void onActivityDestroyed(Activity destroyedActivity) {
                    super.onActivityDestroyed(destroyedActivity);
                    // The destruction of other activities is ignored. For the host activity the
                    // callback unregisters itself before closing, so it fires once.
                    if (destroyedActivity.equals(activity)) {
                        ActivityMonitor.ensureInit();
                        ActivityMonitor.unregister(this);
                        onActivityGone(TkTemplateContainer.this);
                    }
                }
            };
            ActivityMonitor.register(callback);
            return true;
        } catch (Throwable t) {
            Logger.printStackTrace(t);
            return false;
        }
    }

    @Override
    public void onResume() {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (jsHandler != null) {
            jsHandler.onResumed();
        }
    }

    @Override
    public void onPause() {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (jsHandler != null) {
            jsHandler.onPaused();
        }
    }

    /**
     * Visibility monitoring runs only while the view is attached.
     */
    @Override
    public void onAttached() {
        super.onAttached();
        visibilityMonitor.bind(this);
        visibilityMonitor.start();
    }

    @Override
    public void onDetached() {
        super.onDetached();
        visibilityMonitor.release();
    }

    // Reports the full screen size in dp.
    @Override
    public void adjustLayoutSize(SizeHandler.Params params) {
        // Adding 0.5 before the int cast rounds to the nearest dp: a 1080 px width at density 2.75
        // is 392.7, which gives 393.
        float density = ScreenUtils.getDensity(getContext());
        float screenHeight = ScreenUtils.getScreenHeight(getContext());
        params.width = (int) ((ScreenUtils.getScreenWidth(getContext()) / density) + 0.5f);
        params.height = (int) ((screenHeight / density) + 0.5f);
    }

    @Override
    public void onHide() {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        visible = false;
    }

    @Override
    public void onShow() {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        visible = true;
    }

    /**
     * The listener is kept even when this returns false. It returns true only after onShow has set
     * visible and the attach has succeeded. A second call while the view is attached makes addView
     * throw, which attachToActivity catches and reports as false.
     */
    public boolean show(AdShowListener showListener) {
        adShowListener = showListener;
        if (visible && attachToActivity()) {
            notifyShown();
            return true;
        }
        return false;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public String getTKReaderScene() {
        return StringDecoder.decode("");
    }

    @Override
    public String getTkTemplateId() {
        return AdSceneHelper.getTemplateId(adTemplate);
    }

    @Override
    public FrameLayout getTKContainer() {
        return this;
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return this;
    }

    /**
     * onBindAd and the timing, toggle, action, page and dismiss events are accepted and ignored;
     * of these callbacks only onWebClosed changes state.
     */
    @Override
    public void onBindAd(PageComponents pages, AdWebData adWebData) {

    }

    @Override
    public void onWebViewLoaded(@Nullable WebViewConfig webViewConfig) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void setJsHandler(JsHandler jsHandler) {
        this.jsHandler = jsHandler;
    }

    @Override
    public void onWebViewTiming(WebViewTiming event) {

    }

    @Override
    public void onWebViewToggle(WebViewToggle event) {

    }

    @Override
    public void onWebActionEvent(WebActionEvent event) {

    }

    @Override
    public void onWebPageEvent(WebPageEvent event) {

    }

    @Override
    public void onWebClosed(@Nullable WebCloseStatus webCloseStatus) {
        // The closed flag makes every call after the first do nothing.
        close();
    }

    @Override
    public void onWebDismiss() {

    }
}
