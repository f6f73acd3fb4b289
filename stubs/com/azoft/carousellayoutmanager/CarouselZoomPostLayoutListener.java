// Stand-in for the carousel layout manager library (com.azoft.carousellayoutmanager); own code written from the app's callers.
package com.azoft.carousellayoutmanager;

import android.view.View;

/**
 * Scales each carousel child by its distance from the centre: the centred item is full size,
 * one item away is two thirds, further ones smaller still.
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float offset, int orientation) {
        float scale = 1f / (1f + 0.5f * Math.abs(offset));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
