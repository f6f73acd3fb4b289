package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_viewpdf.xml; no code reads its views, so it holds only the root. */
public class ActivityViewpdfBindingImpl extends ViewDataBinding {

    public ActivityViewpdfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
