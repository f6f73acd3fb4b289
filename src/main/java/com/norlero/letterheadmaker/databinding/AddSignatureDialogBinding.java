/*
 * Holds final references to the signature pad's frame and its three buttons, set once through the
 * constructor.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Views of add_signature_dialog.xml that TemplateEditorActivity's signature dialog uses.
 */
public abstract class AddSignatureDialogBinding extends ViewDataBinding {

    public final FrameLayout signatureView;
    public final Button clear;
    public final Button cancel;
    public final Button ok;

    /**
     * clear, cancel and ok are all Buttons. If their order is swapped, the code still compiles but
     * wires each field to the wrong button.
     */
    protected AddSignatureDialogBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout signatureView, Button clear, Button cancel, Button ok) {
        super(bindingComponent, root, localFieldCount);
        this.signatureView = signatureView;
        this.clear = clear;
        this.cancel = cancel;
        this.ok = ok;
    }
}
