/*
 * Looks up a template row's image and texts once under the row's root, while it is constructed.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norlero.letterheadmaker.R;

/** Binds item_letter_template.xml: finds its views under the root. */
public class ItemLetterTemplateBindingImpl extends ItemLetterTemplateBinding {

    public ItemLetterTemplateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The two TextView lookups must stay in the order txtName, txtTitle, matching the base
        // constructor. A missing id gives null.
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.imgs),
                (TextView) root.findViewById(R.id.txtName),
                (TextView) root.findViewById(R.id.txtTitle));
    }
}
