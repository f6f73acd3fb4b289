/*
 * Holds final references to a template row's image and its two text views, set once through the
 * constructor.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_letter_template.xml that LetterTemplateAdapter uses.
 */
public abstract class ItemLetterTemplateBinding extends ViewDataBinding {

    public final ImageView imgs;
    public final TextView txtName;
    public final TextView txtTitle;

    /**
     * txtName and txtTitle are both TextViews. Swapping them still compiles but shows each text in
     * the other's view.
     */
    protected ItemLetterTemplateBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgs, TextView txtName, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imgs = imgs;
        this.txtName = txtName;
        this.txtTitle = txtTitle;
    }
}
