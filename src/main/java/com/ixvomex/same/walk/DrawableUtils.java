package com.ixvomex.same.walk;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return BitmapUtils.drawableToBitmap(drawable);
    }

    /** The image the view shows now, to stand in while a new one loads; null if it shows none. */
    public static Drawable fromView(ImageView view) {
        Drawable drawable = view.getDrawable();
        Drawable.ConstantState state = drawable == null ? null : drawable.getConstantState();
        return state == null ? drawable : state.newDrawable(view.getResources());
    }

    public static Drawable placeholderFor(ImageView view) {
        return fromView(view);
    }
}
