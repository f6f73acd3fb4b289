package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_setting.xml; no code reads its views, so it holds only the root. */
public class ActivitySettingBindingImpl extends ViewDataBinding {

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
