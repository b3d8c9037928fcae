/*
 * Draws one bitmap scaled to fit inside the view with its aspect ratio kept, centred along the
 * axis it does not fill; setBitmap swaps the bitmap and requests a redraw, and each constructor
 * sets the same background resource.
 */
package com.dorvetor.photogridbuilder.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class EffectsView extends View {
   public Bitmap bitmap;
   private RectF bounds = new RectF();

   public EffectsView(Context context) {
      this(context, (AttributeSet)null);
      this.setBackgroundResource(2131165275);
   }

   public EffectsView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
      this.setBackgroundResource(2131165275);
   }

   public EffectsView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.setBackgroundResource(2131165275);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if(this.bitmap != null) {
         int bitmapWidth = this.bitmap.getWidth();
         int bitmapHeight = this.bitmap.getHeight();
         float aspectRatio = (float)bitmapWidth * 1.0F / (float)bitmapHeight * 1.0F;
         // The bitmap is first fitted to the view width: a 200 by 100 bitmap (ratio 2.0) in a 400
         // by 400 view is drawn 400 by 200, and the top offset below is (400 - 200) / 2 = 100.
         float drawHeight = 1.0F * (float)this.getWidth() / aspectRatio;
         float drawWidth = (float)this.getWidth();
         this.bounds.top = -(drawHeight - 1.0F * (float)this.getHeight()) / 2.0F;
         this.bounds.bottom = -(drawHeight - (float)this.getHeight()) / 2.0F;
         // Fit to height instead when the width-fitted bitmap would be too tall
         if(drawHeight > 1.0F * (float)this.getHeight()) {
            drawHeight = (float)this.getHeight();
            // Example: a 100 by 200 bitmap (ratio 0.5) in the same view would be 800 high, so it
            // becomes 200 by 400 with a left offset of (400 - 200) / 2 = 100.
            drawWidth = 1.0F * (float)this.getHeight() * aspectRatio;
            this.bounds.left = -(drawWidth - 1.0F * (float)this.getWidth()) / 2.0F;
            this.bounds.right = -(drawWidth - (float)this.getWidth()) / 2.0F;
            this.bounds.top = 0.0F;
            this.bounds.bottom = 0.0F;
            Log.e("View", this.getHeight() + " height : newHeight" + drawHeight);
         } else {
            this.bounds.left = 0.0F;
         }

         Log.v("value", this.bounds.left + "");
         // A null source rectangle takes the whole bitmap, stretched into the destination, whose
         // corners are truncated to whole pixels.
         canvas.drawBitmap(this.bitmap, (Rect)null, new Rect((int)this.bounds.left, (int)this.bounds.top, (int)(drawWidth + this.bounds.left), (int)(drawHeight + this.bounds.top)), (Paint)null);
      }

   }

   /**
    * Passing null leaves only the background drawn on the next pass; the return value is always 0.
    */
   public final int setBitmap(Bitmap bitmap) {
      this.bitmap = bitmap;
      this.invalidate();
      return 0;
   }
}
