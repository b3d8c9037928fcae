package unnamed;

import android.content.Context;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The cells and split lines of a collage, kept in fractions of the canvas. {@link #build} runs the
 * subclass's {@link #applyLayout} on one whole-canvas cell; {@link #layout} places the cells in
 * pixels with the outer border, inner border and corner radius.
 */
public abstract class PuzzleLayout {
    public final Context context;
    protected final List<PuzzleArea> areas = new ArrayList<>();
    protected final List<PuzzleLine> lines = new ArrayList<>();
    private List<Integer> selectedCells;
    private final RectF bounds = new RectF();
    private final RectF inner = new RectF();
    public float outerBorder;
    public float innerBorder;
    public float cornerRadius;

    protected PuzzleLayout(Context context) {
        this.context = context;
    }

    /** Splits the whole-canvas cell 0 into the layout's cells. */
    public abstract void applyLayout();

    protected PuzzleArea createArea(float left, float top, float right, float bottom) {
        return new PuzzleArea(left, top, right, bottom);
    }

    public void build() {
        areas.clear();
        lines.clear();
        selectedCells = null;
        areas.add(createArea(0f, 0f, 1f, 1f));
        applyLayout();
        layout();
    }

    public void setBounds(RectF bounds) {
        this.bounds.set(bounds);
        layout();
    }

    public RectF getBounds() {
        return bounds;
    }

    public void setBorders(float outer, float inner, float corner) {
        outerBorder = outer;
        innerBorder = inner;
        cornerRadius = corner;
        layout();
    }

    public void layout() {
        inner.set(bounds);
        inner.inset(outerBorder, outerBorder);
        for (PuzzleArea area : areas) {
            area.setPadding(innerBorder / 2f);
            area.radius = cornerRadius;
            area.layout(inner);
        }
        for (PuzzleLine line : lines) {
            line.layout(inner.left, inner.top, inner.width(), inner.height());
        }
    }

    public List<PuzzleArea> getAreas() {
        return areas;
    }

    public List<PuzzleLine> getLines() {
        return lines;
    }

    /** The cells that take photos: the selected ones, in their order, else all cells. */
    public List<PuzzleArea> getPhotoAreas() {
        if (selectedCells == null) return areas;
        List<PuzzleArea> result = new ArrayList<>();
        for (Integer index : selectedCells) {
            if (index >= 0 && index < areas.size()) result.add(areas.get(index));
        }
        return result;
    }

    public int getPhotoCount() {
        return getPhotoAreas().size();
    }

    public void setSelectedCells(List<Integer> cells) {
        selectedCells = cells;
    }

    protected void replaceArea(int position, List<PuzzleArea> parts) {
        areas.remove(position);
        areas.addAll(parts);
        // Cells are numbered top to bottom, then left to right: later splits address them so.
        Collections.sort(areas, (a, b) -> {
            if (Math.abs(a.topRatio - b.topRatio) > 0.0001f) return Float.compare(a.topRatio, b.topRatio);
            return Float.compare(a.leftRatio, b.leftRatio);
        });
    }
}
