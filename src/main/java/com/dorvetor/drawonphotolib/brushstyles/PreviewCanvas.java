/*
 * Previews one DrawingObject, centred in the view. Three pattern resource IDs are drawn as bitmaps
 * decoded once in init from bundled drawables, and any other object draws the bitmap it carries.
 * setDrawingObject only stores the object, so the preview changes on the next redraw of the view.
 */
package com.dorvetor.drawonphotolib.brushstyles;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.dorvetor.drawonphotolib.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawingObject;

public class PreviewCanvas extends View {

    private List<DrawingObject> drawingObjects = new ArrayList<DrawingObject>();
    private DrawingObject drawingObject;
    private Bitmap bitmapOne, bitmapTwo, bitmapThree;

    public PreviewCanvas(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public PreviewCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PreviewCanvas(final Context context) {
        super(context);
        init();

    }

    @TargetApi(11)
    private void init() {
        // Above API level 11, the view is rendered through a software layer instead of a hardware
        // one.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Every constructor calls init, so each instance decodes these three bitmaps once and
        // keeps them.
        bitmapOne = BitmapFactory.decodeResource(getResources(), R.drawable.cloth2);
        bitmapTwo = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
        bitmapThree = BitmapFactory.decodeResource(getResources(), R.drawable.heartblochpix);
        drawingObjects.clear();

    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.save();
        // With no object set, nothing is drawn apart from what the base View draws.
        if (drawingObject != null) {
            if (drawingObject.getResId() == R.drawable.pattern5 || drawingObject.getResId() == R.drawable.pattern3 || drawingObject
                    .getResId() == R.drawable.pattern1
                    ) {
                if (drawingObject.getResId() == R.drawable.pattern5) {
                    // Centring uses integer halves: in a 200-pixel-wide view, an 80-pixel bitmap
                    // gets left = 100 - 40 = 60.
                    canvas.drawBitmap(
                            bitmapOne, getWidth() / 2 - bitmapOne.getWidth() / 2, getHeight() / 2 - bitmapOne.getHeight() / 2,
                            null);

                }
                else if (drawingObject.getResId() == R.drawable.pattern3) {
                    canvas.drawBitmap(
                            bitmapTwo, getWidth() / 2 - bitmapTwo.getWidth() / 2, getHeight() / 2 - bitmapTwo.getHeight() / 2, null);
                }
                else if (drawingObject.getResId() == R.drawable.pattern1) {
                    canvas.drawBitmap(
                            bitmapThree, getWidth() / 2 - bitmapThree.getWidth() / 2, getHeight() / 2 - bitmapThree.getHeight() / 2, null);
                }

            }
            else {
                // For any other resource ID the object supplies its own bitmap, centred in the
                // same way.
                Bitmap b = drawingObject.getBitmap();
                canvas.drawBitmap(b, getWidth() / 2 - b.getWidth() / 2, getHeight() / 2 - b.getHeight() / 2, null);

            }

        }

        // The save/restore pair brackets the preview drawing, so canvas state is back to normal
        // before the base class draws.
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * The argument is cast to DrawingObject, so any other type throws ClassCastException; null
     * clears the preview.
     */
    public void setDrawingObject(Object object) {
        drawingObject = (DrawingObject) object;
    }

}
