/*
 * Records finger strokes as paths and draws them in the brush style fixed at construction. onPress
 * starts a new Shape in the inherited history, onDrag extends its last path with smoothed curves,
 * and onRelease ends it, so the calls must come in that order. Both drawing methods repaint every
 * shape in the history. drawPath resets one shared paint per path and adds blur, dashes,
 * transparency, clearing or picture stamps according to the style.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.ArrayList;

/**
 * The drawing tool of the brushes drawn with one paint along the finger's path (calligraphy,
 * normal, neon, dash, glow, alpha, ink), of the eraser, and of the shape brushes, which stamp
 * their picture along the path.
 */
public final class PaintStrokeTool extends StrokeTool {
    private final ShapeDescriptor kind;
    /**
     * The picture used by the SHAPE style; when it is null, that style draws a plain stroke
     * instead.
     */
    private final Bitmap stamp;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint corePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public PaintStrokeTool(ShapeDescriptor kind, Bitmap stamp) {
        this.kind = kind;
        this.stamp = stamp;
        setSizeX(20f);
        setSizeY(20f);
    }

    @Override
    public ShapeDescriptor createShape() {
        return kind;
    }

    @Override
    public void onColorChanged(int color) {
        setColor(color);
        setFillColor(color);
    }

    @Override
    public void onWidthChanged(float width) {
        setSizeY(width);
        // The width is capped at 100, taken as a fraction of getWidth() and floored at 2. With
        // getWidth() 40, a width of 50 gives 20, 150 gives 40 and 1 gives 2.
        setSizeX(Math.max(2f, Math.min(width, 100f) / 100f * getWidth()));
    }

    @Override
    public void onPress(float x, float y) {
        Path path = new Path();
        path.moveTo(x, y);
        // Each press adds one Shape with one path, and its width is the current sizeX, so a later
        // width change leaves earlier strokes as they were.
        getHistory().add(new Shape(path, getSizeX(), getColor(), 255, null));
        lastX = x;
        lastY = y;
    }

    @Override
    public void onDrag(float x, float y) {
        // Curving to the midpoint with the previous point as control smooths the line. From (0,0),
        // a move to (10,0) ends the curve at (5,0).
        currentPath().quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
        lastX = x;
        lastY = y;
    }

    @Override
    public void onRelease(float x, float y) {
        currentPath().lineTo(x, y);
    }

    private Path currentPath() {
        // Needs onPress first; with an empty history, get(-1) throws IndexOutOfBoundsException.
        ArrayList<Path> paths = ((Shape) getHistory().get(getHistory().size() - 1)).getPaths();
        return paths.get(paths.size() - 1);
    }

    @Override
    public void drawPreview(Canvas canvas) {
        drawShapes(canvas, getHistory());
    }

    @Override
    public void drawShape(Canvas canvas) {
        drawShapes(canvas, getHistory());
    }

    private void drawShapes(Canvas canvas, ArrayList shapes) {
        for (Object item : shapes) {
            Shape shape = (Shape) item;
            for (Path path : shape.getPaths()) {
                drawPath(canvas, path, shape);
            }
        }
    }

    private void drawPath(Canvas canvas, Path path, Shape shape) {
        float width = shape.getWidth();
        // The paint is reused for every path, so it is reset here to drop the filters, effects and
        // transfer mode left by the previous path.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(width);
        strokePaint.setColor(shape.getColor());
        switch (kind) {
            case CALLIGRAPHY:
                strokePaint.setStrokeCap(Paint.Cap.SQUARE);
                strokePaint.setStrokeJoin(Paint.Join.BEVEL);
                canvas.drawPath(path, strokePaint);
                canvas.save();
                // The second pass is shifted right and up by a quarter of the width (5 px for
                // width 20), which thickens the stroke diagonally.
                canvas.translate(width / 4f, -width / 4f);
                canvas.drawPath(path, strokePaint);
                canvas.restore();
                return;
            case NEON:
                // A blurred halo with radius equal to the width is drawn first, then a white line
                // a third as wide goes on top as the core.
                strokePaint.setMaskFilter(new BlurMaskFilter(width, BlurMaskFilter.Blur.NORMAL));
                canvas.drawPath(path, strokePaint);
                corePaint.set(strokePaint);
                corePaint.setMaskFilter(null);
                corePaint.setColor(Color.WHITE);
                corePaint.setStrokeWidth(width / 3f);
                canvas.drawPath(path, corePaint);
                return;
            case DASH:
                // Dashes are twice the width long with gaps of 1.5 widths: width 10 gives 20 px on
                // and 15 px off.
                strokePaint.setPathEffect(new DashPathEffect(new float[]{width * 2f, width * 1.5f}, 0f));
                break;
            case GLOW:
                strokePaint.setMaskFilter(new BlurMaskFilter(width / 2f, BlurMaskFilter.Blur.SOLID));
                break;
            case ALPHA:
                // setColor has already set the colour's alpha, so this must come after it to take
                // effect; 100 of 255 leaves the stroke about 40 percent opaque.
                strokePaint.setAlpha(100);
                break;
            case INK:
                strokePaint.setPathEffect(new CornerPathEffect(width));
                strokePaint.setAlpha(220);
                break;
            case ERASER:
                strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                break;
            case SHAPE:
                if (stamp != null) {
                    stampAlong(canvas, path, width);
                    return;
                }
                break;
            default:
                break;
        }
        canvas.drawPath(path, strokePaint);
    }

    /** Draws the stamp picture, sized to the stroke width, every stroke width along the path. */
    private void stampAlong(Canvas canvas, Path path, float width) {
        PathMeasure measure = new PathMeasure(path, false);
        float[] position = new float[2];
        // The stamp side is twice the width, with an 8 px floor, and the same value is the
        // spacing: width 20 stamps 40 px squares every 40 px, and width 3 gives 8 px.
        float size = Math.max(width * 2f, 8f);
        android.graphics.RectF target = new android.graphics.RectF();
        // PathMeasure starts on the first contour, so the body runs once before nextContour moves
        // on, and each contour is stamped from distance 0.
        do {
            for (float distance = 0f; distance <= measure.getLength(); distance += size) {
                measure.getPosTan(distance, position, null);
                target.set(position[0] - size / 2f, position[1] - size / 2f, position[0] + size / 2f, position[1] + size / 2f);
                canvas.drawBitmap(stamp, null, target, null);
            }
        } while (measure.nextContour());
    }
}
