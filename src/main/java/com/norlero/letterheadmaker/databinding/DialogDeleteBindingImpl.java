package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_delete.xml; no code reads its views, so it holds only the root. */
public class DialogDeleteBindingImpl extends ViewDataBinding {

    public DialogDeleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
