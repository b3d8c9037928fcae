/*
 * Builds a template's cells by cutting existing areas into smaller ones, with every boundary given
 * as a ratio of the canvas. Each split method takes the area at a position and computes new edges
 * as fractions of that area's own extent. It appends the dividing segments to lines and passes the
 * new cells to replaceArea for that position. The many one-line methods near the end only forward
 * to these split methods or to setSelectedCells.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the template layouts: a layout index (the style), the SVG asset that shows it, and
 * the split operations that applyLayout() runs. The subclasses name the same operations in
 * several ways; each name below points at one operation.
 */
public abstract class BaseTemplateLayout extends PuzzleLayout {
    private final int layoutIndex;

    /**
     * The constructor only records the index; it creates no cells or lines itself.
     */
    public BaseTemplateLayout(Context context, int layoutIndex) {
        super(context);
        this.layoutIndex = layoutIndex;
    }

    public int getLayoutIndex() {
        return layoutIndex;
    }

    /**
     * Subclasses supply this path; nothing in this class reads it.
     */
    public abstract String getTemplatePath();

    /** Cuts cell {@code position} by a line at {@code ratio} of its height (HORIZONTAL) or width. */
    public void splitCell(int position, CellLayout.Orientation orientation, float ratio) {
        PuzzleArea a = areas.get(position);
        List<PuzzleArea> parts = new ArrayList<>();
        if (orientation == CellLayout.Orientation.HORIZONTAL) {
            // The ratio is a fraction of this cell, not of the canvas: a cell from top 0.2 to
            // bottom 0.6 with ratio 0.5 gives y = 0.4.
            float y = a.topRatio + (a.bottomRatio - a.topRatio) * ratio;
            parts.add(createArea(a.leftRatio, a.topRatio, a.rightRatio, y));
            parts.add(createArea(a.leftRatio, y, a.rightRatio, a.bottomRatio));
            // The recorded line spans only this cell's width, from leftRatio to rightRatio, not
            // the whole canvas.
            lines.add(new PuzzleLine(orientation, y, a.leftRatio, a.rightRatio));
        } else {
            // For example, a full-width cell (0 to 1) with ratio 0.25 gives x = 0.25, so the two
            // cells are 0.25 and 0.75 wide.
            float x = a.leftRatio + (a.rightRatio - a.leftRatio) * ratio;
            parts.add(createArea(a.leftRatio, a.topRatio, x, a.bottomRatio));
            parts.add(createArea(x, a.topRatio, a.rightRatio, a.bottomRatio));
            lines.add(new PuzzleLine(orientation, x, a.topRatio, a.bottomRatio));
        }
        // The parts list holds the top or left part first, then the bottom or right part.
        replaceArea(position, parts);
    }

    /** Cuts cell {@code position} into {@code parts} equal strips along the given lines. */
    public void splitEqually(int position, int parts, CellLayout.Orientation orientation) {
        boolean horizontal = orientation == CellLayout.Orientation.HORIZONTAL;
        // A cell with n strips needs n - 1 lines. For example, 3 HORIZONTAL strips become
        // splitGrid(position, 2, 0), which gives three rows. With parts 1 no line is drawn and one
        // cell equal to the original is passed on. With parts 0 both loops in splitGrid are
        // skipped, so replaceArea receives an empty list.
        splitGrid(position, horizontal ? parts - 1 : 0, horizontal ? 0 : parts - 1);
    }

    /** Cuts cell {@code position} by hLines horizontal and vLines vertical equal lines. */
    public void splitGrid(int position, int hLines, int vLines) {
        PuzzleArea a = areas.get(position);
        float w = a.rightRatio - a.leftRatio;
        float h = a.bottomRatio - a.topRatio;
        List<PuzzleArea> parts = new ArrayList<>();
        // Cells are added row by row, so the cell at row r and column c sits at index r * (vLines
        // + 1) + c. For example, hLines 1 and vLines 2 on a full canvas give six cells, each a
        // third wide and half high.
        for (int row = 0; row <= hLines; row++) {
            for (int col = 0; col <= vLines; col++) {
                parts.add(createArea(a.leftRatio + w * col / (vLines + 1), a.topRatio + h * row / (hLines + 1),
                        a.leftRatio + w * (col + 1) / (vLines + 1), a.topRatio + h * (row + 1) / (hLines + 1)));
            }
        }
        // The loops start at 1 and stop before hLines + 1 or vLines + 1, so only the inner lines
        // are recorded, never the cell's own edges. For hLines 1 and vLines 2 that means y = 0.5
        // and x = 1/3 and 2/3.
        for (int i = 1; i <= hLines; i++) {
            lines.add(new PuzzleLine(CellLayout.Orientation.HORIZONTAL, a.topRatio + h * i / (hLines + 1), a.leftRatio, a.rightRatio));
        }
        for (int i = 1; i <= vLines; i++) {
            lines.add(new PuzzleLine(CellLayout.Orientation.VERTICAL, a.leftRatio + w * i / (vLines + 1), a.topRatio, a.bottomRatio));
        }
        replaceArea(position, parts);
    }

    /** Cuts cell {@code position} into four by a cross at the given ratios. */
    public void splitCross(int position, float horizontalRatio, float verticalRatio) {
        PuzzleArea a = areas.get(position);
        // horizontalRatio places the horizontal line (y) and verticalRatio places the vertical
        // line (x). Each is a fraction of this cell's height or width.
        float y = a.topRatio + (a.bottomRatio - a.topRatio) * horizontalRatio;
        float x = a.leftRatio + (a.rightRatio - a.leftRatio) * verticalRatio;
        List<PuzzleArea> parts = new ArrayList<>();
        // The order is top-left, top-right, bottom-left, bottom-right. With both ratios 0.5 on a
        // full canvas, each of the four cells is a quarter.
        parts.add(createArea(a.leftRatio, a.topRatio, x, y));
        parts.add(createArea(x, a.topRatio, a.rightRatio, y));
        parts.add(createArea(a.leftRatio, y, x, a.bottomRatio));
        parts.add(createArea(x, y, a.rightRatio, a.bottomRatio));
        lines.add(new PuzzleLine(CellLayout.Orientation.HORIZONTAL, y, a.leftRatio, a.rightRatio));
        lines.add(new PuzzleLine(CellLayout.Orientation.VERTICAL, x, a.topRatio, a.bottomRatio));
        replaceArea(position, parts);
    }

    /**
     * Uses one ratio for both lines, so 0.5 puts the cross at the cell's centre.
     */
    public void splitCross(int position, float ratio) {
        splitCross(position, ratio, ratio);
    }

    /** Cuts cell {@code position} into four cells winding round a centre cell (thirds). */
    public void splitSpiral(int position) {
        PuzzleArea a = areas.get(position);
        // The thirds x1, x2, y1 and y2 mark out a centre cell. Each outer cell runs two thirds
        // along one side and one third across it, and together they wind clockwise from the top.
        float l = a.leftRatio, t = a.topRatio, r = a.rightRatio, b = a.bottomRatio;
        float x1 = l + (r - l) / 3f, x2 = l + (r - l) * 2f / 3f;
        float y1 = t + (b - t) / 3f, y2 = t + (b - t) * 2f / 3f;
        List<PuzzleArea> parts = new ArrayList<>();
        // Five parts are added: top, right, bottom, left, then the centre. On a full canvas the
        // top cell is x 0 to 2/3 and y 0 to 1/3, and the centre cell is 1/3 to 2/3 on both axes.
        parts.add(createArea(l, t, x2, y1));
        parts.add(createArea(x2, t, r, y2));
        parts.add(createArea(x1, y2, r, b));
        parts.add(createArea(l, y1, x1, b));
        parts.add(createArea(x1, y1, x2, y2));
        // Each of the four segments ends at an edge of the centre cell instead of crossing the
        // whole area, which is what gives the pinwheel shape.
        lines.add(new PuzzleLine(CellLayout.Orientation.HORIZONTAL, y1, l, x2));
        lines.add(new PuzzleLine(CellLayout.Orientation.VERTICAL, x2, t, y2));
        lines.add(new PuzzleLine(CellLayout.Orientation.HORIZONTAL, y2, x1, r));
        lines.add(new PuzzleLine(CellLayout.Orientation.VERTICAL, x1, y1, b));
        replaceArea(position, parts);
    }

    // The subclasses' names for the operations above.

    public void addLine(int position, CellLayout.Orientation orientation, float ratio) { splitCell(position, orientation, ratio); }

    /**
     * setSplit, splitArea and setPercent each run splitCell unchanged, so every call adds two
     * cells and one line rather than moving an existing line.
     */
    public void setSplit(int position, CellLayout.Orientation orientation, float ratio) { splitCell(position, orientation, ratio); }

    public void splitArea(int position, CellLayout.Orientation orientation, float ratio) { splitCell(position, orientation, ratio); }

    public void setPercent(int position, CellLayout.Orientation orientation, float ratio) { splitCell(position, orientation, ratio); }

    public void splitIntoStrips(int position, int parts, CellLayout.Orientation orientation) { splitEqually(position, parts, orientation); }

    public void cutEqualParts(int position, int parts, CellLayout.Orientation orientation) { splitEqually(position, parts, orientation); }

    public void splitAreaEvenly(int position, int parts, CellLayout.Orientation orientation) { splitEqually(position, parts, orientation); }

    public void splitCellEvenly(int position, int parts, CellLayout.Orientation orientation) { splitEqually(position, parts, orientation); }

    /**
     * connect forwards to splitEqually, so it cuts the cell into strips; it does not join cells.
     */
    public void connect(int position, int parts, CellLayout.Orientation orientation) { splitEqually(position, parts, orientation); }

    public void splitIntoGrid(int position, int hLines, int vLines) { splitGrid(position, hLines, vLines); }

    public void cutGrid(int position, int hLines, int vLines) { splitGrid(position, hLines, vLines); }

    public void splitAreaGrid(int position, int hLines, int vLines) { splitGrid(position, hLines, vLines); }

    public void splitCellGrid(int position, int hLines, int vLines) { splitGrid(position, hLines, vLines); }

    /**
     * setSpan forwards to splitGrid and cuts the cell into a grid.
     */
    public void setSpan(int position, int hLines, int vLines) { splitGrid(position, hLines, vLines); }

    public void divideCell(int position, float ratio) { splitCross(position, ratio); }

    public void addCross(int position, float ratio) { splitCross(position, ratio); }

    public void splitCellCross(int position, float ratio) { splitCross(position, ratio); }

    /**
     * setSplitRatio and setWeight cut the cell into four around a centred cross; they store no
     * ratio or weight of their own.
     */
    public void setSplitRatio(int position, float ratio) { splitCross(position, ratio); }

    public void splitCellByRatio(int position, float ratio) { splitCross(position, ratio); }

    public void setWeight(int position, float ratio) { splitCross(position, ratio); }

    public void addCross(int position, float horizontalRatio, float verticalRatio) { splitCross(position, horizontalRatio, verticalRatio); }

    public void setRatio(int position, float horizontalRatio, float verticalRatio) { splitCross(position, horizontalRatio, verticalRatio); }

    public void splitAreaCross(int position, float horizontalRatio, float verticalRatio) { splitCross(position, horizontalRatio, verticalRatio); }

    public void splitCellCrossUneven(int position, float horizontalRatio, float verticalRatio) { splitCross(position, horizontalRatio, verticalRatio); }

    public void splitCellIntoFive(int position) { splitSpiral(position); }

    /**
     * setSingle forwards to splitSpiral, so it leaves five cells at the position.
     */
    public void setSingle(int position) { splitSpiral(position); }

    /**
     * These four forward the list unchanged to setSelectedCells; none of them splits or changes
     * any area here.
     */
    public void setCellGroup(List<Integer> cells) { setSelectedCells(cells); }

    public void selectCells(List<Integer> cells) { setSelectedCells(cells); }

    public void setCellOrder(List<Integer> cells) { setSelectedCells(cells); }

    public void setPositions(List<Integer> cells) { setSelectedCells(cells); }
}
