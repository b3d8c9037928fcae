/*
 * Vertical SeekBar: swaps width and height when sizing and measuring, rotates the canvas to draw,
 * and maps touch height to progress with the maximum at the top.
 */
package com.dorvetor.photogridbuilder.freeform.webimages;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context) {
        super(context);
    }

    // Width and height are swapped so the bar is laid out vertically.
    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(height, width, oldHeight, oldWidth);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measures with the specs swapped, then swaps the measured result back, so the view
        // reports a tall box.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(-90.0F);
        // After the -90 degree rotation the drawing lies above the view; shifting by minus the
        // height brings it back inside.
        canvas.translate(-getHeight(), 0.0F);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (!isEnabled())
            return false;

        switch (event.getAction()) {
            default:
                break;
            case 0:
            case 1:
            case 2:
                // Y is inverted. With max 100 and height 200, a touch at y 50 sets 100 - 25 = 75.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                onSizeChanged(getWidth(), getHeight(), 0, 0);
        }

        // While the bar is enabled, every event is reported as handled, including actions other
        // than down, up and move.
        handled = true;
        return handled;
    }
}
