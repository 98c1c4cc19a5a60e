package com.pelvivel.superpower.common.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvomex.same.walk.TriFunction;

import kotlin.Function;
import kotlin.jvm.functions.Function3;

/**
 * A dialog whose content is the view binding that {@link #getBindingInflater()} inflates: the subclasses hand over
 * either a {@link TriFunction} or a Kotlin function of the same three arguments (a binding's inflate).
 */
public abstract class BaseCommonDialog<VB extends ViewBinding> extends BaseDialog {
    protected VB binding;

    @NonNull
    public abstract Function<VB> getBindingInflater();

    public VB getBinding() {
        return binding;
    }

    public VB binding() {
        return requireBinding();
    }

    public VB requireBinding() {
        if (binding == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " has no view");
        }
        return binding;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Function<VB> bindingInflater = getBindingInflater();
        if (bindingInflater instanceof TriFunction) {
            binding = ((TriFunction<LayoutInflater, ViewGroup, Boolean, VB>) bindingInflater)
                    .invoke(inflater, container, false);
        } else {
            binding = ((Function3<LayoutInflater, ViewGroup, Boolean, VB>) bindingInflater)
                    .invoke(inflater, container, false);
        }
        return binding.getRoot();
    }
}
