/*
 * Abstract binding for the toolbar layout that keeps its Toolbar and title TextView as final
 * fields, set once by a subclass through the protected constructor.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Views of toolbar.xml that the included toolbar uses.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final TextView txtTitle;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
    }
}
