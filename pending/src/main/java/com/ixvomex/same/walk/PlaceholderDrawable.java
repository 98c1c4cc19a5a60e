/*
 * A Drawable limited to the library group whose every shown method, both the two setters and the
 * draw, alpha, color filter and opacity overrides, does nothing but throw. Because throw null
 * raises a NullPointerException in Java, any call to any of them ends with that exception,
 * including getOpacity, which never returns a value.
 */
package com.ixvomex.same.walk;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class PlaceholderDrawable extends Drawable {

    public void setTintStateList(@Nullable ColorStateList colorStateList) {
        throw null;
    }

    public void setAttributes(ShapeSpec shapeSpec) {
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        throw null;
    }

    @Override
    public void setAlpha(int alpha) {
        throw null;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        throw null;
    }

    @Override
    public int getOpacity() {
        throw null;
    }
}
