// Stand-in for the page indicator library (com.chahinem.pageindicator); own code written from the app's callers.
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of dots, one per item of the attached RecyclerView's adapter; the current item (the child
 * nearest the list's centre) is drawn in a darker colour. Redraws when the list scrolls or its
 * adapter's data changes.
 */
public class PageIndicator extends View {
    private static final int DOT_COLOR = 0xFFBDBDBD;
    private static final int CURRENT_DOT_COLOR = 0xFF424242;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private RecyclerView recyclerView;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot radius and spacing are fixed at 4 dp and 12 dp and the colours are constants; the
        // library's PageIndicator takes its dot sizes, spacing and colours from XML attributes,
        // which this stub ignores.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 12 * density;
    }

    public void attachTo(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    invalidate();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    invalidate();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    invalidate();
                }
            });
        }
        invalidate();
    }

    /** The adapter position of the child nearest the list's centre, 0 when there is none. */
    private int getCurrentPosition() {
        if (recyclerView == null) return 0;
        boolean vertical = recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager().canScrollVertically();
        float centre = (vertical ? recyclerView.getHeight() : recyclerView.getWidth()) / 2f;
        int current = 0;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCentre = vertical ? (child.getTop() + child.getBottom()) / 2f : (child.getLeft() + child.getRight()) / 2f;
            int position = recyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && Math.abs(childCentre - centre) < best) {
                best = Math.abs(childCentre - centre);
                current = position;
            }
        }
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (recyclerView == null || recyclerView.getAdapter() == null) return;
        int count = recyclerView.getAdapter().getItemCount();
        int current = getCurrentPosition();
        float x = getWidth() / 2f - (count - 1) * spacing / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? CURRENT_DOT_COLOR : DOT_COLOR);
            canvas.drawCircle(x + i * spacing, y, radius, paint);
        }
    }
}
