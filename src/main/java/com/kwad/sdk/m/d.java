/*
 * Applies the resource and theme redirection to a plain ContextWrapper, so here super.getTheme
 * comes from the wrapped context itself. Resources come from e.LT(), the class loader and
 * application context go through i, one inflater is cached for the decoded service name, and
 * callbacks reach the wrapped context. Theme replacement through i.replaceTheme uses the id from
 * l.do__2 or from setTheme.
 */
package com.kwad.sdk.m;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.ixvomex.same.walk.StringDecoder;

public final class d extends ContextWrapper implements a {
    private final Context aQB;
    private int ahW;
    private LayoutInflater mInflater;
    private Resources.Theme ahV;

    @Override
    public final Context getApplicationContext() {
        return i.wrapContextIfNeed(aQB.getApplicationContext());
    }

    public d(Context context) {
        super(context);
        // The -1 is replaced at once by the id l.do__2 returns for the wrapped context.
        ahW = -1;
        aQB = context;
        ahW = l.do__2(context);
    }

    @Override // ContextWrapper
    public final Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override // ContextWrapper
    public final ClassLoader getClassLoader() {
        return i.replaceExternalClassLoader(super.getClassLoader());
    }

    @NonNull
    @Override
    public final Context getDelegatedContext() {
        return aQB;
    }

    @Override // ContextWrapper
    public final Resources getResources() {
        // Returns the e.LT() resources, which are null until e.init has installed them.
        return e.LT().getResources();
    }

    @Override // ContextWrapper
    public final Object getSystemService(String systemservice) {
        // The first matching request builds the inflater with l.b, and later requests reuse it.
        // Every other name is answered by the wrapped context.
        if (StringDecoder.decode("").equals(systemservice)) {
            if (mInflater == null)
                mInflater = l.b(aQB, this);
            return mInflater;
        }
        return aQB.getSystemService(systemservice);
    }

    @Override // ContextWrapper
    public final Resources.Theme getTheme() {
        Resources.Theme theme = null;
        try {
            // An exception from the base theme is printed and leaves theme null for replaceTheme.
            theme = super.getTheme();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Rebuilds only when nothing is cached or the cache is the base theme object itself. A
        // distinct replaced theme is returned as is.
        if (ahV == null || ahV == theme) {
            ahV = i.replaceTheme(theme, ahV, ahW);
        }
        return ahV;
    }

    @Override // ContextWrapper
    public final void registerComponentCallbacks(ComponentCallbacks componentcallbacks) {
        aQB.registerComponentCallbacks(componentcallbacks);
    }

    @Override
    public final void setTheme(int id) {
        ahW = id; // 保存 id
        super.setTheme(id);
    }

    @Override // ContextWrapper
    public final void unregisterComponentCallbacks(ComponentCallbacks componentcallbacks) {
        aQB.unregisterComponentCallbacks(componentcallbacks);
    }
}
