// Stand-in for the colour picker library (com.flask.colorpicker); own code written from the app's callers.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * The picker dialog's positive button: receives the selected colour and all swatch colours.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
