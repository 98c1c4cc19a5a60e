/*
 * Wraps a platform ContextThemeWrapper so that code inside it sees the resources held by e.LT()
 * instead of the host's. Resources and assets both come from that shared object, and the class
 * loader and application context pass through helpers in i. A request for the decoded service name
 * gets one cached inflater built by l.b, and component callbacks go to the wrapped context. The
 * theme is rebuilt through i.replaceTheme with the theme id saved by the constructor or by
 * setTheme.
 */
package com.kwad.sdk.m;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.ixvomex.same.walk.StringDecoder;

public final class b extends ContextThemeWrapper implements a {
    private final ContextThemeWrapper aQz;
    /**
     * Theme resource id handed to i.replaceTheme. It starts from l.do__2 on the wrapped context
     * and follows every setTheme call.
     */
    private int ahW;
    private LayoutInflater mInflater;
    /**
     * Theme produced by i.replaceTheme, returned from getTheme until it is rebuilt.
     */
    private Resources.Theme ahV;

    public b(ContextThemeWrapper contextwrapperwiththeme) {
        // Theme id 0 is passed to the superclass, while ahW separately keeps the id from l.do__2.
        super(contextwrapperwiththeme, 0);

        aQz = contextwrapperwiththeme;
        ahW = l.do__2(contextwrapperwiththeme);
    }

    @Override
    public final Context getApplicationContext() {
        return i.wrapContextIfNeed(aQz.getApplicationContext());
    }

    @Override
    public final AssetManager getAssets() {
        // Assets come from the same e.LT() resources as getResources, so both read one source. Of
        // the three wrappers, this is the only one that overrides getAssets.
        return e.LT().getResources().getAssets();
    }

    @Override
    public final Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public final ClassLoader getClassLoader() {
        return i.replaceExternalClassLoader(super.getClassLoader());
    }

    @NonNull
    @Override
    public final Context getDelegatedContext() {
        return aQz;
    }

    @Override
    public final Resources getResources() {
        return e.LT().getResources();
    }

    @Override
    public final Object getSystemService(String systemservice) {
        // Only the name matching the decoded string is intercepted, and the inflater for it is
        // created lazily, once. Every other name goes to the wrapped context.
        if (StringDecoder.decode("").equals(systemservice)) {
            if (mInflater == null)
                mInflater = l.b(aQz, this);
            return mInflater;
        }
        return aQz.getSystemService(systemservice);
    }

    @Override
    public final Resources.Theme getTheme() {
        Resources.Theme theme = null;
        // If the superclass theme throws, the error is printed and theme stays null, and that null
        // is what replaceTheme then receives.
        try {
            theme = super.getTheme();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Rebuilds when nothing is cached, or when the cached object is the superclass theme
        // itself. Once ahV holds a distinct theme, later calls return it unchanged.
        if (ahV == null || ahV == theme) {
            ahV = i.replaceTheme(theme, ahV, ahW);
        }
        return ahV;
    }

    @Override
    public final void registerComponentCallbacks(ComponentCallbacks componentcallbacks) {
        aQz.registerComponentCallbacks(componentcallbacks);
    }

    @Override
    public final void setTheme(int theme) {
        // Saving the id before the superclass call keeps the id passed to replaceTheme in step
        // with the requested theme.
        ahW = theme;
        super.setTheme(theme);
    }

    @Override
    public final void unregisterComponentCallbacks(ComponentCallbacks componentcallbacks) {
        aQz.unregisterComponentCallbacks(componentcallbacks);
    }
}
