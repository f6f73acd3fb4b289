// Stand-in for the carousel layout manager library (com.azoft.carousellayoutmanager); own code written from the app's callers.
package com.azoft.carousellayoutmanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that lays items out in one row (or column) with the first and last item
 * able to reach the centre. After each layout pass and scroll it hands every child, with its
 * distance from the centre in item sizes, to the post-layout listener; children further than
 * maxVisibleItems sizes from the centre are hidden.
 */
public class CarouselLayoutManager extends LinearLayoutManager {

    /** Changes a child after layout, e.g. scales it, from its distance to the centre. */
    public interface PostLayoutListener {
        /** offset: child centre minus parent centre, in child sizes (0 = centred). */
        void transformChild(View child, float offset, int orientation);
    }

    private int maxVisibleItems = Integer.MAX_VALUE;
    private PostLayoutListener postLayoutListener;

    public CarouselLayoutManager(int orientation) {
        // LinearLayoutManager does not use the context.
        super(null, orientation, false);
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(new CenterEdgesDecoration());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        applyPostLayout();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        applyPostLayout();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        applyPostLayout();
        return scrolled;
    }

    private void applyPostLayout() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float centre = horizontal ? (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f
                : (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            int size = Math.max(1, horizontal ? child.getWidth() : child.getHeight());
            float offset = (childCentre - centre) / size;
            int visibility = Math.abs(offset) > maxVisibleItems ? View.INVISIBLE : View.VISIBLE;
            if (child.getVisibility() != visibility) child.setVisibility(visibility);
            if (postLayoutListener != null) postLayoutListener.transformChild(child, offset, getOrientation());
        }
    }

    /** Pads the first and last item so that they too can be scrolled to the centre. */
    private class CenterEdgesDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int last = state.getItemCount() - 1;
            if (position != 0 && position != last) return;
            boolean horizontal = getOrientation() == HORIZONTAL;
            // The child is not measured yet: measure it as the layout will, to learn its size.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            view.measure(getChildMeasureSpec(getWidth(), getWidthMode(), getPaddingLeft() + getPaddingRight(), lp.width, canScrollHorizontally()),
                    getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom(), lp.height, canScrollVertically()));
            int free = horizontal ? parent.getWidth() - view.getMeasuredWidth() : parent.getHeight() - view.getMeasuredHeight();
            int edge = Math.max(0, free / 2);
            if (position == 0) {
                if (horizontal) outRect.left = edge; else outRect.top = edge;
            }
            if (position == last) {
                if (horizontal) outRect.right = edge; else outRect.bottom = edge;
            }
        }
    }
}
