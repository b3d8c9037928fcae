/*
 * Stickers live in one list whose order is both the paint order and the hit order. A down either
 * deletes the current sticker at its handle, or picks the top sticker under the finger and moves
 * it to the end. Each later move rebuilds that sticker's matrix from the copy taken when the
 * gesture started, adding the finger offset or the change in scale and angle. When the gesture
 * ends, the listener hears of a finished drag or a click.
 */
package com.xiaopo.flying.sticker.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.Sticker;

/**
 * The editors' sticker layer: it draws its stickers over its children, selects the sticker
 * touched last, drags it with one finger, scales and rotates it with two (within the sticker's
 * scale range), and removes it from the delete handle at its first corner.
 */
public class StickerView extends FrameLayout {

    /** What the editor hears about its stickers. */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);
    }

    /**
     * MODE_DRAG starts at a down on a sticker and MODE_ZOOM_ROTATE at a second finger. Lifting any
     * finger returns to MODE_NONE, so after one of two fingers lifts, the sticker stays still
     * until a new down.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_ROTATE = 2;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The current sticker's matrix as it was when the gesture, or its two-finger part, began.
     * Every move starts again from this copy, so each result is absolute rather than a sum of
     * steps.
     */
    private final Matrix downMatrix = new Matrix();
    private final PointF downPoint = new PointF();
    /**
     * Handle radius of 12 dp, which is 36 px at density 3. Touches count up to 1.5 times that
     * distance from the handle's centre, which is 54 px.
     */
    private final float handleRadius;
    private Sticker currentSticker;
    private OnStickerOperationListener listener;
    private boolean locked;
    private int mode = MODE_NONE;
    private float downDistance;
    private float downAngle;
    /**
     * Set by any move that changes the matrix. At the end of the gesture it chooses
     * onStickerDragFinished over onStickerClicked.
     */
    private boolean moved;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        handleRadius = 12f * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.RED);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Returns the live list, not a copy: changes made through it alter what is drawn and hit, but
     * skip the placement and listener calls.
     */
    public List<Sticker> getStickers() {
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setCurrentSticker(Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    /** Adds a sticker at the centre, fitted into half of the view's shorter side. */
    public void addSticker(Sticker sticker) {
        // Before layout the side is 0, so the scale falls back to 1. Example: in a 1080 by 1920
        // view the side is 540, so a 200 by 100 sticker gets 540 / 200 = 2.7 before the clamp.
        float side = Math.min(getWidth(), getHeight()) / 2f;
        float scale = side > 0 ? side / Math.max(sticker.getWidth(), sticker.getHeight()) : 1f;
        scale = Math.max(sticker.getMinScale(), Math.min(sticker.getMaxScale(), scale));
        Matrix matrix = sticker.getMatrix();
        matrix.reset();
        matrix.postScale(scale, scale);
        // Centres the scaled box. In the 2.7 example the box is 540 by 270, so it moves to ((1080
        // - 540) / 2, (1920 - 270) / 2) = (270, 825).
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) listener.onStickerAdded(sticker);
        invalidate();
    }

    /** Puts a new sticker in the place (and transform) of the current one. */
    public boolean replace(Sticker sticker) {
        int index = stickers.indexOf(currentSticker);
        if (index < 0) return false;
        // The new sticker copies the old matrix, so it keeps the old position, scale and rotation,
        // applied to its own width and height. No listener hears of a replace.
        sticker.getMatrix().set(currentSticker.getMatrix());
        currentSticker.release();
        stickers.set(index, sticker);
        currentSticker = sticker;
        invalidate();
        return true;
    }

    public boolean remove(Sticker sticker) {
        // An absent sticker returns false, with no callback and no release. The listener is called
        // before release.
        if (!stickers.remove(sticker)) return false;
        if (currentSticker == sticker) currentSticker = null;
        if (listener != null) listener.onStickerDeleted(sticker);
        sticker.release();
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        return currentSticker != null && remove(currentSticker);
    }

    public void removeAllStickers() {
        for (Sticker sticker : stickers) sticker.release();
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    /** Draws the stickers alone (for saving the picture), without selection marks. */
    public void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) sticker.draw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawStickers(canvas);
        if (currentSticker != null && !locked) {
            float[] corners = corners(currentSticker);
            // Walks the four corners as x,y pairs. next wraps from 6 to 0, so the fourth edge
            // joins the last corner back to the first.
            for (int i = 0; i < 8; i += 2) {
                int next = (i + 2) % 8;
                canvas.drawLine(corners[i], corners[i + 1], corners[next], corners[next + 1], borderPaint);
            }
            canvas.drawCircle(corners[0], corners[1], handleRadius, handlePaint);
        }
    }

    private float[] corners(Sticker sticker) {
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        float[] points = {0f, 0f, w, 0f, w, h, 0f, h};
        sticker.getMatrix().mapPoints(points);
        return points;
    }

    private Sticker findSticker(float x, float y) {
        // Searches from the end backwards, so where stickers overlap the one drawn on top wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    private boolean onDeleteHandle(float x, float y) {
        if (currentSticker == null) return false;
        float[] corners = corners(currentSticker);
        return Math.hypot(x - corners[0], y - corners[1]) <= handleRadius * 1.5f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) return super.onInterceptTouchEvent(ev);
        // Takes over only a down that lands on the handle or on a sticker; every other gesture is
        // left to the children.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (onDeleteHandle(ev.getX(), ev.getY()) || findSticker(ev.getX(), ev.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                // The handle is checked before the hit test, so a tap on it deletes even where
                // another sticker lies over it.
                if (onDeleteHandle(event.getX(), event.getY())) {
                    removeCurrentSticker();
                    mode = MODE_NONE;
                    return true;
                }
                currentSticker = findSticker(event.getX(), event.getY());
                // A tap on empty space clears the pick and returns false, so this view does not
                // receive the rest of the gesture.
                if (currentSticker == null) {
                    mode = MODE_NONE;
                    invalidate();
                    return false;
                }
                // brought to the top
                stickers.remove(currentSticker);
                stickers.add(currentSticker);
                downMatrix.set(currentSticker.getMatrix());
                downPoint.set(event.getX(), event.getY());
                mode = MODE_DRAG;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The matrix is taken again here, so the zoom starts from wherever the drag left
                // the sticker. Only pointers 0 and 1 are measured; a third finger restarts the
                // measurement.
                if (currentSticker != null && event.getPointerCount() >= 2) {
                    downMatrix.set(currentSticker.getMatrix());
                    downDistance = distance(event);
                    downAngle = angle(event);
                    mode = MODE_ZOOM_ROTATE;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) return false;
                if (mode == MODE_DRAG) {
                    Matrix matrix = currentSticker.getMatrix();
                    matrix.set(downMatrix);
                    // Example: a down at (100, 100) and a move to (130, 90) shift the down matrix
                    // by (30, -10), however many moves came in between.
                    matrix.postTranslate(event.getX() - downPoint.x, event.getY() - downPoint.y);
                    moved = true;
                } else if (mode == MODE_ZOOM_ROTATE && event.getPointerCount() >= 2 && downDistance > 0) {
                    zoomAndRotate(event);
                    moved = true;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentSticker != null && listener != null) {
                    if (moved) listener.onStickerDragFinished(currentSticker);
                    else if (event.getActionMasked() == MotionEvent.ACTION_UP) listener.onStickerClicked(currentSticker);
                }
                mode = MODE_NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void zoomAndRotate(MotionEvent event) {
        Matrix matrix = currentSticker.getMatrix();
        matrix.set(downMatrix);
        float downScale = currentSticker.getCurrentScale();
        float scale = distance(event) / downDistance;
        // The clamp applies to the total scale. With a start scale of 1, a max of 3 and fingers
        // spreading from 200 to 800 px, the ratio is 4, the target is 3, and the applied factor is
        // 3 / 1 = 3.
        float target = Math.max(currentSticker.getMinScale(), Math.min(currentSticker.getMaxScale(), downScale * scale));
        scale = target / downScale;
        // Pivots on the sticker's centre, not on the fingers' midpoint. A change from 30 to 75
        // degrees turns the sticker 45 degrees clockwise on screen.
        PointF center = currentSticker.getMappedCenterPoint();
        matrix.postScale(scale, scale, center.x, center.y);
        matrix.postRotate(angle(event) - downAngle, center.x, center.y);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /**
     * Gives the angle from pointer 1 to pointer 0 in degrees, between -180 and 180. Only
     * differences are used, and each move rotates the start matrix, so a jump across 180 still
     * gives the same turn modulo 360.
     */
    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
