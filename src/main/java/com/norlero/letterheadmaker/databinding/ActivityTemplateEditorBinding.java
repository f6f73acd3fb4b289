/*
 * Holds final references to the editor screen's toolbar binding, the RichEditor and the layouts
 * and text around it. The subclass constructor sets them once.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Views of activity_template_editor.xml that TemplateEditorActivity uses.
 */
public abstract class ActivityTemplateEditorBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final RichEditor editor;
    public final LinearLayout btnGenerate;
    public final TextView txtGenerated;
    public final RelativeLayout rels;
    public final LinearLayout linMain;

    /**
     * btnGenerate and linMain are both LinearLayout parameters. If they are swapped, the code
     * still compiles, but each field holds the other's view, so keep the order the same as in the
     * subclass call.
     */
    protected ActivityTemplateEditorBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbar, RichEditor editor, LinearLayout btnGenerate, TextView txtGenerated, RelativeLayout rels, LinearLayout linMain) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.editor = editor;
        this.btnGenerate = btnGenerate;
        this.txtGenerated = txtGenerated;
        this.rels = rels;
        this.linMain = linMain;
    }
}
