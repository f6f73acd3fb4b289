package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_add_link.xml; no code reads its views, so it holds only the root. */
public class DialogAddLinkBindingImpl extends ViewDataBinding {

    public DialogAddLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
