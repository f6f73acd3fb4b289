/*
 * Looks up the template screen's views once, while it is constructed, and hands them to the base
 * class.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norlero.letterheadmaker.R;

/** Binds activity_template.xml: finds its views under the root. */
public class ActivityTemplateBindingImpl extends ActivityTemplateBinding {

    public ActivityTemplateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // findViewById returns null for an id that is missing under root. A cast throws
        // ClassCastException if a view has a different type. Zero local fields means no observable
        // variables are tracked.
        super(bindingComponent, root, 0,
                DataBindingUtil.bind(root.findViewById(R.id.tools)),
                (SearchView) root.findViewById(R.id.searchView),
                (RecyclerView) root.findViewById(R.id.recyclerView));
    }
}
