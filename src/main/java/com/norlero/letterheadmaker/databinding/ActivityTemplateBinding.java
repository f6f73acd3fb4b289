/*
 * Holds final references to the included toolbar's binding, the search box and the list. The
 * subclass constructor sets them once, after looking them up.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_template.xml that TemplateActivity uses.
 */
public abstract class ActivityTemplateBinding extends ViewDataBinding {

    /**
     * A nested binding for the included toolbar layout, not a plain view.
     */
    public final ToolbarBinding tools;
    public final SearchView searchView;
    public final RecyclerView recyclerView;

    protected ActivityTemplateBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding tools, SearchView searchView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.tools = tools;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }
}
