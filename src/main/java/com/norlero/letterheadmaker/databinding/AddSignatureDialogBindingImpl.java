/*
 * Looks up the signature dialog's frame and buttons once under root, while it is constructed.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.norlero.letterheadmaker.R;

/** Binds add_signature_dialog.xml: finds its views under the root. */
public class AddSignatureDialogBindingImpl extends AddSignatureDialogBinding {

    public AddSignatureDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The three Buttons must follow the base order clear, cancel, ok. A missing id passes
        // null.
        super(bindingComponent, root, 0,
                (FrameLayout) root.findViewById(R.id.signatureView),
                (Button) root.findViewById(R.id.clear),
                (Button) root.findViewById(R.id.cancel),
                (Button) root.findViewById(R.id.ok));
    }
}
