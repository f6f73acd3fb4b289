package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of item_pdf_list.xml; no code reads its views, so it holds only the root. */
public class ItemPdfListBindingImpl extends ViewDataBinding {

    public ItemPdfListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
