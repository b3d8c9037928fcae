/*
 * Wraps a Drawable as a sticker whose size is the drawable's intrinsic size, and keeps the path it
 * came from. Drawing goes through the sticker's matrix.
 */
package com.xiaopo.flying.sticker.data;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import unnamed.Sticker;

/** A picture sticker (a sticker pack's item) drawn at its own size through the matrix. */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;
    private final String path;

    public DrawableSticker(Drawable drawable, String path) {
        this.drawable = drawable;
        this.path = path;
        // Bounds are set once from getWidth and getHeight, so the drawable fills the sticker's
        // untransformed box from (0,0).
        drawable.setBounds(0, 0, (int) getWidth(), (int) getHeight());
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public float getWidth() {
        // At least 1, so a drawable with no intrinsic size (-1) still gives a box that scaling can
        // divide by.
        return Math.max(drawable.getIntrinsicWidth(), 1);
    }

    @Override
    public float getHeight() {
        return Math.max(drawable.getIntrinsicHeight(), 1);
    }
}
