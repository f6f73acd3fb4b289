/*
 * Looks up the info dialog's close image once under root, while it is constructed.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.norlero.letterheadmaker.R;

/** Binds dialog_info.xml: finds its views under the root. */
public class DialogInfoBindingImpl extends DialogInfoBinding {

    public DialogInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // If imgCancel is missing under root, the field holds null.
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.imgCancel));
    }
}
