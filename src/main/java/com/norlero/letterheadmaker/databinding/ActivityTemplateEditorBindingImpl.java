/*
 * Looks up the editor screen's views once under root, while it is constructed, and passes them to
 * the base class in its declared order.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norlero.letterheadmaker.R;
import jp.wasabeef.richeditor.RichEditor;

/** Binds activity_template_editor.xml: finds its views under the root. */
public class ActivityTemplateEditorBindingImpl extends ActivityTemplateEditorBinding {

    public ActivityTemplateEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The toolbar is bound as a nested binding; the rest are cast views. A missing id yields
        // null. The two LinearLayout lookups, btnGenerate then linMain, must stay in this order.
        super(bindingComponent, root, 0,
                DataBindingUtil.bind(root.findViewById(R.id.toolbar)),
                (RichEditor) root.findViewById(R.id.editor),
                (LinearLayout) root.findViewById(R.id.btnGenerate),
                (TextView) root.findViewById(R.id.txtGenerated),
                (RelativeLayout) root.findViewById(R.id.rels),
                (LinearLayout) root.findViewById(R.id.linMain));
    }
}
