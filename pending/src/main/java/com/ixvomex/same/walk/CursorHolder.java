/*
 * Holds a single public Cursor field, which both constructors leave null; the second constructor
 * ignores its argument.
 */
package com.ixvomex.same.walk;

import android.database.Cursor;

import com.google.android.gms.dynamite.zzm;

public final class CursorHolder {

    public Cursor cursor;

    public CursorHolder() {}

    public CursorHolder(zzm marker) {}
}
