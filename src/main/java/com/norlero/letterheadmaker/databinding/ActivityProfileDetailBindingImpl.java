package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_profile_detail.xml; no code reads its views, so it holds only the root. */
public class ActivityProfileDetailBindingImpl extends ViewDataBinding {

    public ActivityProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
