package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_crop.xml; no code reads its views, so it holds only the root. */
public class ActivityCropBindingImpl extends ViewDataBinding {

    public ActivityCropBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
