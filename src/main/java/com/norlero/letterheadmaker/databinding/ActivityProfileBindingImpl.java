package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_profile.xml; no code reads its views, so it holds only the root. */
public class ActivityProfileBindingImpl extends ViewDataBinding {

    public ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
