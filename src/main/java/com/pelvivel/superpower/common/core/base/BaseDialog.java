package com.pelvivel.superpower.common.core.base;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixvomex.same.walk.ResUtilKt;
import com.pelvivel.superpower.common.core.base.annotation.BindEventBus;

/**
 * The app's dialog base: shown and dismissed without state-loss crashes, with a dimmed background, and registered on
 * the event bus while it lives when the subclass is marked {@link BindEventBus}.
 */
public abstract class BaseDialog extends AppCompatDialogFragment {
    private float dimAmount = 0.7f;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            ResUtilKt.cacheObject(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setDimAmount(dimAmount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            ResUtilKt.releaseObject(this);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded()) {
            return;
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    /** The tag this dialog logs under: its class's simple name. */
    public String logTag() {
        return getClass().getSimpleName();
    }

    public String getLogTag() {
        return logTag();
    }

    /** How dark the screen behind the dialog is, from 0 (clear) to 1 (black); kept for when the dialog starts. */
    public void setAlphaPercent(float percent) {
        dimAmount = percent;
        setDimAmount(percent);
    }

    protected void setDimAmount(float amount) {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = amount;
            window.setAttributes(lp);
        }
    }
}
