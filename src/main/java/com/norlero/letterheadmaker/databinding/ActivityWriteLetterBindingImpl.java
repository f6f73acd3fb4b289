package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_write_letter.xml; no code reads its views, so it holds only the root. */
public class ActivityWriteLetterBindingImpl extends ViewDataBinding {

    public ActivityWriteLetterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
