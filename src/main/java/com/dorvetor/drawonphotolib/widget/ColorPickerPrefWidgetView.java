/*
 * Draws the outline of a colour-preference swatch: a white stroke inside a fixed square of 24
 * density-independent pixels. The sizes are converted to pixels once in the constructor, and
 * onDraw uses them whatever size the view is measured at.
 */
package com.dorvetor.drawonphotolib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerPrefWidgetView
        extends View
{
  private float swatchSize;
  private Paint swatchBorderPaint;
  private float swatchBorderWidth;

  public ColorPickerPrefWidgetView(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    final float density = context.getResources().getDisplayMetrics().density;
    // floor(x + 0.5) rounds to the nearest pixel: at density 1.5 the swatch is 36 px, and the
    // border is floor(2.0) = 2 px.
    swatchSize = (float) Math.floor((24 * density) + 0.5f);
    swatchBorderWidth = (float) Math.floor((1 * density) + 0.5f);
    swatchBorderPaint = new Paint();
    swatchBorderPaint.setColor(0xFFFFFFFF);
    swatchBorderPaint.setStyle(Paint.Style.STROKE);
    swatchBorderPaint.setStrokeWidth(swatchBorderWidth);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // Each edge is inset by the border width: with a 36 px swatch and a 2 px border, the rectangle
    // spans 2 to 34.
    canvas.drawRect(
            swatchBorderWidth,
            swatchBorderWidth,
            swatchSize - swatchBorderWidth,
            swatchSize - swatchBorderWidth,
            swatchBorderPaint);
  }
}
