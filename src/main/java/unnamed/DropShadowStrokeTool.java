/*
 * Drawing tool that renders each stroke as five offset copies, each with its own Path and stroke
 * Paint, held together in the layers list. onPress records a new Shape and moves every path to the
 * touch point. onDrag extends each path by a segment shifted diagonally from the touch line.
 * onRelease draws the paths onto the tool's canvas, stores copies of them in that Shape and clears
 * them. drawPreview and drawShape replay the history, styling the shared layer paints with each
 * shape's width and color only while that shape draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DropShadowStrokeTool extends StrokeTool {
    /**
     * Each paint is built on first access. The instance initializer below forces all five, after
     * the width and alpha fields have been set.
     */
    public final Lazy layer1Paint = LazyKt.lazy(() -> createLayer1Paint(this));
    public final Lazy layer2Paint = LazyKt.lazy(() -> createLayer2Paint(this));
    public final Lazy layer3Paint = LazyKt.lazy(() -> createLayer3Paint(this));
    public final Lazy layer4Paint = LazyKt.lazy(() -> createLayer4Paint(this));
    public final Lazy layer5Paint = LazyKt.lazy(() -> createLayer5Paint(this));
    /**
     * Each path collects the segments of the stroke in progress and is reset after every release.
     */
    public final Lazy layer1Path = LazyKt.lazy(() -> createLayer1Path());
    public final Lazy layer2Path = LazyKt.lazy(() -> createLayer2Path());
    public final Lazy layer3Path = LazyKt.lazy(() -> createLayer3Path());
    public final Lazy layer4Path = LazyKt.lazy(() -> createLayer4Path());
    public final Lazy layer5Path = LazyKt.lazy(() -> createLayer5Path());
    /**
     * Lower and upper bounds for the computed width, exposed through getRadius and getWidth.
     */
    public float minWidth = 50f;
    public float maxWidth = 250f;
    /**
     * Backs getSizeX and setSizeX. Because getWidth returns maxWidth, this starts at 250 / 2 =
     * 125.
     */
    public float currentWidth = getWidth() / 2;
    /**
     * End of the previous segment. onDrag draws from here and then moves it to the new point.
     */
    public final PointF lastTouchPoint = new PointF();
    /**
     * Per-layer opacity in Paint's 0–255 range. These are read when the paints are created and
     * boxed into the layer triples, so later assignments to these fields change neither.
     */
    public int layer1Alpha = 255;
    public int layer2Alpha = 230;
    public int layer3Alpha = 140;
    public int layer4Alpha = 130;
    public int layer5Alpha = 120;

    /**
     * Triples of path, paint and alpha, in layer order 1 to 5. drawPreview and drawShape use a
     * saved path's position to pick the paint from this list.
     */
    public final ArrayList layers = new ArrayList<>();

    {
        // Runs after every field initializer above, so the lazy paints see currentWidth 125 and
        // start with stroke width 25.
        layers.add(new Triple(getLayer1Path(), getLayer1Paint(), layer1Alpha));
        layers.add(new Triple(getLayer2Path(), getLayer2Paint(), layer2Alpha));
        layers.add(new Triple(getLayer3Path(), getLayer3Paint(), layer3Alpha));
        layers.add(new Triple(getLayer4Path(), getLayer4Paint(), layer4Alpha));
        layers.add(new Triple(getLayer5Path(), getLayer5Paint(), layer5Alpha));
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Layers are drawn in list order, so layer 5 ends up on top.
        Iterator iterator = layers.iterator();
        while (iterator.hasNext()) {
            Triple layer = (Triple) iterator.next();
            Path path = (Path) layer.getFirst();
            Paint layerPaint = (Paint) layer.getSecond();
            canvas.drawPath(path, layerPaint);
        }
    }

    @Override
    public void onColorChanged(int newColor) {
        setColor(newColor);
        // Only in mode 1 do the fill paint and the layer paints follow the new color; in any other
        // mode only the tool's color changes.
        if (getMode() == 1) {
            getFillPaint().setColor(newColor);
            setFillColor(newColor);
            for (Triple layer : (ArrayList<Triple>) layers) {
                Paint paint = (Paint) layer.getSecond();
                paint.setColor(newColor);
                // setColor also replaces the paint's alpha with the color's own, so the layer's
                // stored alpha must be reapplied after it.
                paint.setAlpha((Integer) layer.getThird());
            }
        }
    }

    @Override
    public void onWidthChanged(float newWidth) {
        setSizeY(newWidth);
        if (getMode() == 1) {
            // The request is capped at 100, taken as a percentage of maxWidth, then raised to at
            // least minWidth. For example, 40 gives 0.4 × 250 = 100, while 10 gives 25, which is
            // raised to 50. A request of 150 is capped to 100 and gives 250.
            setSizeX(Math.max(getRadius(), Math.min(newWidth, 100f) / 100 * getWidth()));
            for (Triple layer : (ArrayList<Triple>) layers) {
                Paint paint = (Paint) layer.getSecond();
                // Each layer strokes a fifth of the overall width, so layer strokes range from 10
                // to 50.
                paint.setStrokeWidth(getSizeX() / 5);
            }
        }
    }

    @Override
    public void setSizeX(float newWidth) {
        currentWidth = newWidth;
    }

    @Override
    public void onPress(float x, float y) {
        // Adds the shape whose path list onRelease fills. onRelease takes the last history entry,
        // so a press must come before each release.
        getHistory().add(new Shape(null, getSizeX(), getColor(), 1, null));
        lastTouchPoint.x = x;
        lastTouchPoint.y = y;
        for (Triple layer : (ArrayList<Triple>) layers) {
            Path path = (Path) layer.getFirst();
            path.moveTo(x, y);
        }
    }

    @Override
    public void onDrag(float x, float y) {

        layer1Alpha = 255;
        // Every layer gets the same segment, shifted by its own offset: −8, −2, 0, +8 and +2 for
        // layers 1 to 5. For a drag from (100, 100) to (110, 100), layer 1 gets the segment from
        // (92, 92) to (102, 92).
        getLayer1Path().moveTo(lastTouchPoint.x  - 8f, lastTouchPoint.y  - 8f);
        getLayer1Path().lineTo(x  - 8f, y  - 8f);

        getLayer2Path().moveTo(lastTouchPoint.x - 2f, lastTouchPoint.y - 2f);
        getLayer2Path().lineTo(x - 2f, y - 2f);

        getLayer3Path().moveTo(lastTouchPoint.x, lastTouchPoint.y);
        getLayer3Path().lineTo(x, y);

        getLayer4Path().moveTo(lastTouchPoint.x  + 8f, lastTouchPoint.y + 8f);
        getLayer4Path().lineTo(x  + 8f, y  + 8f);

        getLayer5Path().moveTo(lastTouchPoint.x + 2f, lastTouchPoint.y + 2f);
        getLayer5Path().lineTo(x + 2f, y + 2f);

        lastTouchPoint.x = x;
        lastTouchPoint.y = y;
    }

    @Override
    public void onRelease(float x, float y) {
        // Commits the finished stroke to the tool's canvas before the paths are copied and
        // cleared.
        for (Triple layer : (ArrayList<Triple>) layers) {
            Path path = (Path) layer.getFirst();
            Paint layerPaint = (Paint) layer.getSecond();
            getCanvas().drawPath(path, layerPaint);
        }

        // CollectionsKt.last throws NoSuchElementException when the history is empty.
        ArrayList paths = ((Shape) CollectionsKt.last(getHistory())).getPaths();

        // Copies are stored in layer order, because the live paths are reset next. Resetting first
        // would save empty paths.
        for (Triple layer : (ArrayList<Triple>) layers) {
            Path path = (Path) layer.getFirst();
            paths.add(new Path(path));
        }

        for (Triple layer : (ArrayList<Triple>) layers) {
            Path path = (Path) layer.getFirst();
            path.reset();
        }

        // Recomputes the width from sizeY and reapplies the fill color. In mode 1 this restyles
        // the layer paints for the next stroke.
        onWidthChanged(getSizeY());

        onColorChanged(getFillColor());
    }

    @Override
    public void drawPreview(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // Replays every stored shape. The path's index selects the layer paint, so a shape can
        // hold at most five paths before layers.get throws.
        for (Shape shape : (ArrayList<Shape>) getHistory()) {
            Iterable iterable = shape.getPaths();
            int idx = 0;

            int i;
            for (Iterator pathIterator = iterable.iterator(); pathIterator.hasNext(); idx = i) {
                Object element = pathIterator.next();
                i = idx + 1;
                // idx turns negative only if the counter overflows past Integer.MAX_VALUE, and
                // throwIndexOverflow then throws.
                if (idx < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                final Path path = (Path) element;
                // Copied into a final local because the lambda captures it while idx keeps
                // changing.
                final int of = idx;

                drawWithStrokeStyle(shape, () -> drawPathWithLayerPaint(canvas, path, this, of));
            }
        }
    }

    /**
     * Applies the shape's width and color to every layer paint while the callback draws,
     * then restores the tool's current width and color.
     */
    public final void drawWithStrokeStyle(final Shape shape, final Function0<Unit> drawCallback) {
        for (Triple framePath : (ArrayList<Triple>) layers) {
            Paint paint = (Paint) framePath.getSecond();
            paint.setStrokeWidth(shape.getWidth() / 5);
            paint.setColor(shape.getColor());
            // Alpha is set after the color for the same reason as in onColorChanged.
            paint.setAlpha((Integer) framePath.getThird());
        }

        drawCallback.invoke();

        for (Triple layer : (ArrayList<Triple>) layers) {
            Paint paint = (Paint) layer.getSecond();
            paint.setStrokeWidth(getSizeX() / 5 );
            paint.setColor(getColor());
            paint.setAlpha((Integer) layer.getThird());
        }
    }

    @Override
    public void drawShape(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // Same replay as drawPreview, but drawing through drawPathWithLayerPaintRaw.
        for (Shape shape : (ArrayList<Shape>) getHistory()) {
            Iterable iterable = shape.getPaths();
            int idx = 0;

            int i;
            for (Iterator pathIterator = iterable.iterator(); pathIterator.hasNext(); idx = i) {
                Object element = pathIterator.next();
                i = idx + 1;
                if (idx < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                final Path path = (Path) element;
                final int of = idx;

                drawWithStrokeStyle(shape,  () -> drawPathWithLayerPaintRaw(canvas, path, this, of));
            }
        }
    }

    /**
     * Every layer paint strokes with round caps at a fifth of the current width. Each starts from
     * the same fixed color and takes its layer's alpha field.
     */
    public static final Paint createLayer1Paint(DropShadowStrokeTool tool) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(-65536);
        paint.setStrokeWidth(tool.getSizeX() / 5);
        paint.setAlpha(tool.layer1Alpha);
        return paint;
    }

    public static final Paint createLayer2Paint(DropShadowStrokeTool tool) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(-65536);
        paint.setStrokeWidth(tool.getSizeX() / 5);
        paint.setAlpha(tool.layer2Alpha);
        return paint;
    }

    public static final Paint createLayer3Paint(DropShadowStrokeTool tool) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(-65536);
        paint.setStrokeWidth(tool.getSizeX() / 5);
        paint.setAlpha(tool.layer3Alpha);
        return paint;
    }

    public static final Paint createLayer4Paint(DropShadowStrokeTool tool) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(-65536);
        paint.setStrokeWidth(tool.getSizeX() / 5);
        paint.setAlpha(tool.layer4Alpha);
        return paint;
    }

    public static final Paint createLayer5Paint(DropShadowStrokeTool tool) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(-65536);
        paint.setStrokeWidth(tool.getSizeX() / 5);
        paint.setAlpha(tool.layer5Alpha);
        return paint;
    }

    public static final Path createLayer1Path() {
        return new Path();
    }

    public static final Path createLayer2Path() {
        return new Path();
    }

    public static final Path createLayer3Path() {
        return new Path();
    }

    public static final Path createLayer4Path() {
        return new Path();
    }

    public static final Path createLayer5Path() {
        return new Path();
    }

    public final Paint getLayer1Paint() {
        return (Paint) this.layer1Paint.getValue();
    }

    public final Paint getLayer2Paint() {
        return (Paint) this.layer2Paint.getValue();
    }

    public final Paint getLayer3Paint() {
        return (Paint) this.layer3Paint.getValue();
    }

    public final Paint getLayer4Paint() {
        return (Paint) this.layer4Paint.getValue();
    }

    public final Paint getLayer5Paint() {
        return (Paint) this.layer5Paint.getValue();
    }

    public final Path getLayer1Path() {
        return (Path) this.layer1Path.getValue();
    }

    @Override
    public float getSizeX() {
        return this.currentWidth;
    }

    public final Path getLayer2Path() {
        return (Path) this.layer2Path.getValue();
    }

    @Override
    public float getWidth() {
        return this.maxWidth;
    }

    public final Path getLayer3Path() {
        return (Path) this.layer3Path.getValue();
    }

    @Override
    public float getRadius() {
        return this.minWidth;
    }

    public final Path getLayer4Path() {
        return (Path) this.layer4Path.getValue();
    }

    public final Path getLayer5Path() {
        return (Path) this.layer5Path.getValue();
    }

    @Override
    public ShapeDescriptor createShape() {
        return ShapeDescriptor.DROP_SHADOW;
    }

    /**
     * Draws the path with the paint of layer idx. It returns Unit so that it can end the
     * Function0<Unit> lambdas.
     */
    public static final Unit drawPathWithLayerPaintRaw(Canvas canvas,  Path  path, DropShadowStrokeTool tool, int idx) {
        canvas.drawPath(path, (Paint) ((Triple) tool.layers.get(idx)).getSecond());
        return Unit.INSTANCE;
    }

    public static final Unit drawPathWithLayerPaint(Canvas canvas,  Path  path, DropShadowStrokeTool tool, int idx) {
        canvas.drawPath(path, (Paint) ((Triple) tool.layers.get(idx)).getSecond());
        return Unit.INSTANCE;
    }

}
