package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of select_from_gallery.xml; no code reads its views, so it holds only the root. */
public class SelectFromGalleryBindingImpl extends ViewDataBinding {

    public SelectFromGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
