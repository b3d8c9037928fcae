/*
 * Draws a saturation/brightness square for a single hue by filling the whole view with a vertical
 * white-to-black gradient multiplied by a horizontal white-to-hue gradient. setHue changes only
 * the hue in a shared HSV array and invalidates, so the next onDraw rebuilds the horizontal
 * gradient, while the vertical gradient is built once, on the first draw.
 */
package com.dorvetor.drawonphotolib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerSquare extends View {
    /**
     * Only index 0 ever changes, so saturation and value stay at 1 and HSVToColor gives the pure
     * hue for the right edge.
     */
    private float[] hsv = {1f, 1f, 1f};
    private Shader shader;
    private Paint paint;

    public ColorPickerSquare(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ColorPickerSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The vertical gradient uses the height measured at the first draw; a later size change
        // keeps it.
        if (paint == null) {
            paint = new Paint();
            shader = new LinearGradient(0, 0, 0, getMeasuredHeight(), 0xFFFFFFFF,
                    0xFF000000, Shader.TileMode.CLAMP);
        }

        // With MULTIPLY, the top row runs from white to the hue and the bottom row is black.
        ComposeShader shade = new ComposeShader(shader, new LinearGradient(0, 0,
                getMeasuredWidth(), 0, Color.WHITE, Color.HSVToColor(hsv),
                Shader.TileMode.CLAMP), PorterDuff.Mode.MULTIPLY);
        paint.setShader(shade);

        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    public final void setHue(float h) {
        hsv[0] = h;
        invalidate();
    }
}
