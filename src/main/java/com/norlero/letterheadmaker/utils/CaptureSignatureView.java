package com.norlero.letterheadmaker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A white pad that draws the finger's path in black, for a hand-written signature. getBitmap
 * returns what was drawn.
 */
public class CaptureSignatureView extends View {
    // Size of the bitmap when the view has not been laid out yet
    private static final int FALLBACK_WIDTH = 400;
    private static final int FALLBACK_HEIGHT = 200;

    private final Path path = new Path();
    private final Paint paint = new Paint();
    private float lastX, lastY;

    public CaptureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A curve through the midpoint gives a smoother stroke than straight segments
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Wipes the pad.
     */
    public void ClearCanvas() {
        path.reset();
        invalidate();
    }

    /**
     * The drawing on white, at the view's size (or a small fixed size before layout).
     */
    public Bitmap getBitmap() {
        int width = getWidth() > 0 ? getWidth() : FALLBACK_WIDTH;
        int height = getHeight() > 0 ? getHeight() : FALLBACK_HEIGHT;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
