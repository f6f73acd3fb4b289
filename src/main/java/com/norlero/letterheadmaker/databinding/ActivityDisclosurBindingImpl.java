package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_disclosur.xml; no code reads its views, so it holds only the root. */
public class ActivityDisclosurBindingImpl extends ViewDataBinding {

    public ActivityDisclosurBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
