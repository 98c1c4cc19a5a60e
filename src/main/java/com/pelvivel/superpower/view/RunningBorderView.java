/*
 * Shows an animated border by installing a RunningBorderDrawable as the view's background. The
 * animation runs only while the view is visible, attached and has a non-zero size. Every callback
 * that can change one of those conditions checks them again, and detaching stops the animation
 * without any check.
 */
package com.pelvivel.superpower.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvomex.same.walk.RunningBorderDrawable;
import com.ixvomex.same.walk.StringResolver;

public class RunningBorderView extends View {

    public final RunningBorderDrawable borderDrawable;

    public RunningBorderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunningBorderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp converted by screen density, e.g. 12 px at density 3, passed as both of the
        // drawable's first two arguments.
        float deltaPx = getResources().getDisplayMetrics().density * 4f; // 4dp
        borderDrawable = new RunningBorderDrawable(
            deltaPx,
            deltaPx,
            1000L,
            new int[]{
                Color.parseColor(StringResolver.resolve("")),
                Color.parseColor(StringResolver.resolve("")),
                Color.parseColor(StringResolver.resolve("")),
                Color.parseColor(StringResolver.resolve("")),
                Color.parseColor(StringResolver.resolve(""))
            }
        );
        // Installed as the background, so the view sets the drawable's bounds to its own size and
        // draws it behind any content.
        setBackground(borderDrawable);
    }

    public final void updateAnimationState() {
        // Width and height stay 0 until the first layout, so the size test first passes in
        // onLayout.
        if (getVisibility() == View.VISIBLE && isAttachedToWindow() && getWidth() > 0 && getHeight() > 0) {
            // The null checks cover any call that arrives before the constructor has assigned
            // borderDrawable, such as one made from the superclass constructor.
            if (borderDrawable != null) borderDrawable.start();
        } else {
            if (borderDrawable != null) borderDrawable.stop();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimationState();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops without checking the other conditions, since a detached view must not keep
        // animating.
        if (borderDrawable != null) borderDrawable.stop();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after every layout, so the animation starts once the view first gets a real size.
        updateAnimationState();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimationState();
    }
}
