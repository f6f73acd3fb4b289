package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_display.xml; no code reads its views, so it holds only the root. */
public class ActivityDisplayBindingImpl extends ViewDataBinding {

    public ActivityDisplayBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
