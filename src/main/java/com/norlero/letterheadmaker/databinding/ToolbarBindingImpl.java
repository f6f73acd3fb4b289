/*
 * Concrete toolbar binding: the root view itself is cast to Toolbar, so the layout's root must be
 * a Toolbar, and the title TextView is found by id beneath it.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.norlero.letterheadmaker.R;

/** Binds toolbar.xml: finds its views under the root. */
public class ToolbarBindingImpl extends ToolbarBinding {

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (Toolbar) root,
                (TextView) root.findViewById(R.id.txtTitle));
    }
}
