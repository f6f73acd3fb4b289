// Stand-in for the carousel layout manager library (com.azoft.carousellayoutmanager); own code written from the app's callers.
package com.azoft.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When scrolling stops, smoothly scrolls the item nearest to the centre into the centre.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) return;
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
        if (distance[0] != 0 || distance[1] != 0) recyclerView.smoothScrollBy(distance[0], distance[1]);
    }
}
