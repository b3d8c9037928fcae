package unnamed;

import android.graphics.Canvas;

/** A sticker whose size is that of its measured text. */
public abstract class BaseSticker extends Sticker {

    public abstract float getTextWidth();

    public abstract float getTextHeight();

    @Override
    public float getWidth() {
        return getTextWidth();
    }

    @Override
    public float getHeight() {
        return getTextHeight();
    }

    @Override
    public void draw(Canvas canvas) {
    }
}
