/*
 * Base for touch drawing tools. pressAt, dragTo and releaseAt store the touch point and mode, then
 * call the matching subclass hook, while subclasses draw through drawPreview, drawShape and
 * drawOverlay. Drawn shapes live in history, and redoStack is a copy of history taken by
 * syncRedoStack. undo and redo move history back and forward within that copy by position, and
 * clear empties both lists.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public abstract class StrokeTool {
    /**
     * Shapes currently shown, in drawing order; undo only shortens this list.
     */
    public ArrayList history;
    public ArrayList redoStack;
    /**
     * Not set by the constructor, so getPaint returns null until setPaint is called.
     */
    public Paint paint;
    public Canvas canvas;
    public int color;
    public final float strokeWidth;
    // 0 while pressed, 2 while dragging, 1 after release
    public int mode;
    public Paint fillPaint;
    public Path path;
    public float width;
    public float radius;
    public float sizeX;
    public float sizeY;
    public int fillColor;
    public PointF touchPoint;

    public StrokeTool() {
        this.history = new ArrayList();
        this.redoStack = new ArrayList();
        // -65536 is 0xFFFF0000, opaque red in Android ARGB; fillColor starts with the same value.
        this.color = -65536;
        this.canvas = new Canvas();
        this.strokeWidth = 4.0f;
        // Starts at 1, the released state, so a tool reads as idle before any touch.
        this.mode = 1;
        this.fillPaint = new Paint();
        this.path = new Path();
        this.width = 100.0f;
        this.radius = 10.0f;
        this.sizeX = 50.0f;
        this.sizeY = 50.0f;
        this.fillColor = -65536;
        this.touchPoint = new PointF();
    }

    public abstract ShapeDescriptor createShape();

    public abstract void drawPreview(Canvas canvas);

    public abstract void drawShape(Canvas canvas);

    /**
     * The default draws nothing and only rejects a null canvas.
     */
    public void drawOverlay(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
    }

    public final boolean hasHistory() {
        return !this.history.isEmpty();
    }

    /**
     * Drops the last shape from history only, and does nothing when history is empty; redoStack
     * keeps that shape so redo can restore it.
     */
    public final void undo() {
        CollectionsKt.removeLastOrNull(this.history);
    }

    /**
     * Restores shapes by position by appending redoStack[history.size()]. Example: after a sync
     * with history [A, B, C] and two undos, history is [A], and redo appends B.
     */
    public final void redo() {
        // Nothing is left to restore once history reaches the copy's length, and this check also
        // covers an empty redoStack.
        if (this.redoStack.isEmpty() || this.history.size() >= this.redoStack.size()) {
            return;
        }
        Object obj = this.redoStack.get(this.history.size());
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        this.history.add((Shape) obj);
    }

    public final void clear() {
        this.redoStack.clear();
        this.history.clear();
    }

    /**
     * Delegates to getSizeX, so a subclass that overrides getSizeX changes this result too.
     */
    public final float getSize() {
        return getSizeX();
    }

    public final Canvas getCanvas() {
        return this.canvas;
    }

    public final Paint getFillPaint() {
        return this.fillPaint;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final Path getPath() {
        return this.path;
    }

    public final int getMode() {
        return this.mode;
    }

    public final int getColor() {
        return this.color;
    }

    public float getSizeX() {
        return this.sizeX;
    }

    public float getWidth() {
        return this.width;
    }

    public float getRadius() {
        return this.radius;
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public float getSizeY() {
        return this.sizeY;
    }

    public final ArrayList getRedoStack() {
        return this.redoStack;
    }

    public final ArrayList getHistory() {
        return this.history;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * True whenever a copy exists, even if nothing has been undone; canRedo is the check that
     * tells whether redo will add a shape.
     */
    public final boolean hasRedoItems() {
        return this.redoStack.size() > 0;
    }

    public final boolean canRedo() {
        return this.redoStack.size() > this.history.size();
    }

    public boolean isFillable() {
        return false;
    }

    public abstract void onColorChanged(int color);

    public abstract void onWidthChanged(float width);

    public abstract void onPress(float x, float y);

    public abstract void onDrag(float x, float y);

    public abstract void onRelease(float x, float y);

    /**
     * The base tool accepts every parameter list, including an empty one.
     */
    public boolean accepts(List consumedParams) {
        return true;
    }

    public final void setCanvas(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "<set-?>");
        this.canvas = canvas;
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public void setSizeX(float sizeX) {
        this.sizeX = sizeX;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setSizeY(float sizeY) {
        this.sizeY = sizeY;
    }

    /**
     * Replaces the redo copy with the current history; redo only restores shapes captured by the
     * latest call to this method.
     */
    public final void syncRedoStack() {
        this.redoStack.clear();
        this.redoStack.addAll(this.history);
    }

    /**
     * The mode and touch point are set before onPress runs, so the hook already sees mode 0 and
     * the new point.
     */
    public final void pressAt(float x, float y) {
        this.mode = 0;
        PointF pointF = this.touchPoint;
        pointF.x = x;
        pointF.y = y;
        onPress(x, y);
    }

    public final void dragTo(float x, float y) {
        this.mode = 2;
        PointF pointF = this.touchPoint;
        pointF.x = x;
        pointF.y = y;
        onDrag(x, y);
    }

    public final void releaseAt(float x, float y) {
        this.mode = 1;
        PointF pointF = this.touchPoint;
        pointF.x = x;
        pointF.y = y;
        onRelease(x, y);
    }
}
