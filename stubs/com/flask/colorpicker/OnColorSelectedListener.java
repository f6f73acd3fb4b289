// Stand-in for the colour picker library (com.flask.colorpicker); own code written from the app's callers.
package com.flask.colorpicker;

/**
 * Told each time the user taps a colour in a ColorPickerView.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
