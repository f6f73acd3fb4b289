package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_pro_version_purchase.xml; no code reads its views, so it holds only the root. */
public class ActivityProVersionPurchaseBindingImpl extends ViewDataBinding {

    public ActivityProVersionPurchaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
