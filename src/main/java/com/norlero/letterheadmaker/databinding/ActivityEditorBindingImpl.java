package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_editor.xml; no code reads its views, so it holds only the root. */
public class ActivityEditorBindingImpl extends ViewDataBinding {

    public ActivityEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
