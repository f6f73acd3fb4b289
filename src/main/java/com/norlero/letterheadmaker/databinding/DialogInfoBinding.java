/*
 * Holds one final reference, the info dialog's close image, set through the constructor.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_info.xml that TemplateEditorActivity's info dialog uses.
 */
public abstract class DialogInfoBinding extends ViewDataBinding {

    public final ImageView imgCancel;

    protected DialogInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgCancel) {
        super(bindingComponent, root, localFieldCount);
        this.imgCancel = imgCancel;
    }
}
