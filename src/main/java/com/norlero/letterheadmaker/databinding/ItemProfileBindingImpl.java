package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of item_profile.xml; no code reads its views, so it holds only the root. */
public class ItemProfileBindingImpl extends ViewDataBinding {

    public ItemProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
