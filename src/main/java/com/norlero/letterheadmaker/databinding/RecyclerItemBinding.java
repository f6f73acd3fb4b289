/*
 * Abstract data binding for one recycler item layout that holds its single ImageView; a subclass
 * finds the view and passes it through the constructor.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of recycler_item.xml that RecyclerAdapter uses.
 */
public abstract class RecyclerItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected RecyclerItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
