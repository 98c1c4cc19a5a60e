/*
 * Wraps an existing Window.Callback and forwards each method it overrides to it, returning false
 * or null when no wrapped callback is set. Touch dispatch also looks at ACTION_DOWN and ACTION_UP,
 * logs them and hands them to AdClkInfoManager before passing the event on, so the window's own
 * touch handling still decides the result. Errors while recording are caught and logged, so they
 * cannot stop dispatch. The SearchEvent and typed action-mode overloads forward only on Android M
 * or newer. release() drops the wrapped callback, and getOriginalCallback exposes it so whoever
 * installed this wrapper can put the original back on the window.
 */
package com.milavia.ad.sdk.internal.api.adclkevent;

import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavia.ad.sdk.internal.api.utils.LogPrinter;
import com.ixvomex.same.walk.StringDecoder;

public class CustomWindowCallback implements Window.Callback {
    /**
     * Every forwarding method null-checks this field, because it is null when the constructor got
     * null and after release().
     */
    public Window.Callback originalCallback;

    /**
     * Null is accepted here; in that case every overridden method returns its default of false,
     * null or no action.
     */
    public CustomWindowCallback(Window.Callback originalCallback){
        this.originalCallback = originalCallback;
    }

    /**
     * Returns null once release() has run, so a caller restoring the window must read it before
     * releasing.
     */
    public Window.Callback getOriginalCallback(){
        return originalCallback;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (originalCallback != null) {
            return originalCallback.dispatchKeyEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        if (originalCallback != null) {
            return originalCallback.dispatchKeyShortcutEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        LogPrinter.d();
        try {
            // getAction() is not masked, so pointer actions that carry a pointer index never
            // match; a second finger going down reports 5 | (1 << 8) = 261, which is neither case.
            // Only the first finger's down and the last finger's up are recorded.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    LogPrinter.d(StringDecoder.decode(""),originalCallback,event.getAction(),event.getX(),event.getY());
                    // The raw event is passed on before the window sees it, so the recorded values
                    // reflect the touch exactly as it arrived.
                    AdClkInfoManager.getInstance().updateClickEventInfoBean(event);
                    break;
            }
        }catch (Exception e){
            LogPrinter.e(e);
        }
        // Forwarding happens after recording, and the wrapped callback's return value tells the
        // framework whether the touch was consumed.
        if (originalCallback!=null){
            return originalCallback.dispatchTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        if (originalCallback != null) {
            return originalCallback.dispatchTrackballEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (originalCallback != null) {
            return originalCallback.dispatchGenericMotionEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (originalCallback != null) {
            return originalCallback.dispatchPopulateAccessibilityEvent(event);
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreatePanelView(int featureId) {
        if (originalCallback != null) {
            return originalCallback.onCreatePanelView(featureId);
        }
        return null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {
        if (originalCallback != null) {
            return originalCallback.onCreatePanelMenu(featureId, menu);
        }
        return false;
    }

    @Override
    public boolean onPreparePanel(int featureId, @Nullable View view, @NonNull Menu menu) {
        if (originalCallback != null) {
            return originalCallback.onPreparePanel(featureId, view, menu);
        }
        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, @NonNull Menu menu) {
        if (originalCallback != null) {
            return originalCallback.onMenuOpened(featureId, menu);
        }
        return false;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
        if (originalCallback != null) {
            return originalCallback.onMenuItemSelected(featureId, item);
        }
        return false;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (originalCallback != null) {
            originalCallback.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onContentChanged() {
        if (originalCallback != null) {
            originalCallback.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (originalCallback != null) {
            originalCallback.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (originalCallback != null) {
            originalCallback.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (originalCallback != null) {
            originalCallback.onDetachedFromWindow();
        }
    }

    @Override
    public void onPanelClosed(int featureId, @NonNull Menu menu) {
        if (originalCallback != null) {
            originalCallback.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onSearchRequested() {
        if (originalCallback != null) {
            return originalCallback.onSearchRequested();
        }
        return false;
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        // The SearchEvent overload of the wrapped callback exists only from API 23, so older
        // devices get false without calling it.
        if (originalCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return originalCallback.onSearchRequested(searchEvent);
        }
        return false;
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        if (originalCallback != null) {
            return originalCallback.onWindowStartingActionMode(callback);
        }
        return null;
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // The typed overload of the wrapped callback exists only from API 23; below that this
        // returns null and no action mode is started through it.
        if (originalCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return originalCallback.onWindowStartingActionMode(callback, type);
        }
        return null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (originalCallback != null) {
            originalCallback.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (originalCallback != null) {
            originalCallback.onActionModeFinished(mode);
        }
    }

    /**
     * If this wrapper stays installed after release, touches are still recorded but the window no
     * longer handles them, because every method then returns its default.
     */
    public void release(){
        originalCallback = null;
    }
}
