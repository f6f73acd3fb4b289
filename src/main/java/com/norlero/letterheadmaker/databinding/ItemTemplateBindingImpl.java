package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of item_template.xml; no code reads its views, so it holds only the root. */
public class ItemTemplateBindingImpl extends ViewDataBinding {

    public ItemTemplateBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
