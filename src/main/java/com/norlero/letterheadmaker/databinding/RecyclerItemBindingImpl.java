/*
 * Concrete binding for the recycler item layout: it finds the ImageView by id under the given root
 * and hands it to the base class with no local fields.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.norlero.letterheadmaker.R;

/** Binds recycler_item.xml: finds its views under the root. */
public class RecyclerItemBindingImpl extends RecyclerItemBinding {

    public RecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.imageView));
    }
}
