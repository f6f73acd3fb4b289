// Stand-in for the colour picker library (com.flask.colorpicker); own code written from the app's callers.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

/**
 * A grid of colour swatches, hues taken at equal steps around the colour wheel; tapping one
 * selects it (drawn with a dark ring) and tells the OnColorSelectedListener. The first swatch
 * starts selected. CIRCLE draws round swatches, FLOWER rounded-square ones.
 */
public class ColorPickerView extends GridLayout {

    /** The swatch shape. */
    public enum WHEEL_TYPE {FLOWER, CIRCLE}

    private Integer[] colors = new Integer[0];
    private int selected;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
        setColumnCount(6);
    }

    /** Replaces the swatches with `density` hues around the wheel, drawn in the wheel type's shape. */
    public void setSwatches(WHEEL_TYPE type, int density) {
        removeAllViews();
        colors = new Integer[density];
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < density; i++) {
            colors[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(colors[i]);
            if (type == WHEEL_TYPE.CIRCLE) shape.setShape(GradientDrawable.OVAL);
            else shape.setCornerRadius(10 * dp);
            View swatch = new View(getContext());
            swatch.setBackground(shape);
            final int index = i;
            swatch.setOnClickListener(v -> select(index, true));
            LayoutParams params = new LayoutParams();
            params.width = params.height = (int) (40 * dp);
            params.setMargins((int) (4 * dp), (int) (4 * dp), (int) (4 * dp), (int) (4 * dp));
            addView(swatch, params);
        }
        select(0, false);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return colors.length == 0 ? Color.BLACK : colors[selected];
    }

    public Integer[] getAllColors() {
        return colors;
    }

    private void select(int index, boolean notify) {
        if (colors.length == 0) return;
        selected = index;
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setStroke(i == index ? (int) (3 * dp) : 0, Color.DKGRAY);
        }
        if (notify && listener != null) listener.onColorSelected(colors[index]);
    }
}
