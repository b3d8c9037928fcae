/*
 * Four-image collage template: the index given at construction picks an SVG asset path, and
 * applyLayout() replays a fixed sequence of cell splits for the index reported by
 * getLayoutIndex(). Each recipe starts from cell 0 and either splits a cell by index at a ratio or
 * cuts one cell into equal parts. The larger recipes create more cells and then name four of them
 * through setSelectedCells. getTemplatePath() returns the path chosen in the constructor.
 */
package unnamed;

import android.content.Context;

public final class SvgTemplateLayout2 extends BaseTemplateLayout {
    /**
     * Set once in the constructor from the index and returned by getTemplatePath().
     */
    public String templatePath;

    public SvgTemplateLayout2(Context context, int index) {
        super(context, index);
        // Indexes 1 to 32 map to asset number index + 1; for example, index 5 gives
        // template_4_st_6.svg. Index 0 and every other value, including 33 to 35 and negatives,
        // fall back to asset 1.
        this.templatePath = switch (index) {
            case 1 -> "template/template_4_st_2.svg";
            case 2 -> "template/template_4_st_3.svg";
            case 3 -> "template/template_4_st_4.svg";
            case 4 -> "template/template_4_st_5.svg";
            case 5 -> "template/template_4_st_6.svg";
            case 6 -> "template/template_4_st_7.svg";
            case 7 -> "template/template_4_st_8.svg";
            case 8 -> "template/template_4_st_9.svg";
            case 9 -> "template/template_4_st_10.svg";
            case 10 -> "template/template_4_st_11.svg";
            case 11 -> "template/template_4_st_12.svg";
            case 12 -> "template/template_4_st_13.svg";
            case 13 -> "template/template_4_st_14.svg";
            case 14 -> "template/template_4_st_15.svg";
            case 15 -> "template/template_4_st_16.svg";
            case 16 -> "template/template_4_st_17.svg";
            case 17 -> "template/template_4_st_18.svg";
            case 18 -> "template/template_4_st_19.svg";
            case 19 -> "template/template_4_st_20.svg";
            case 20 -> "template/template_4_st_21.svg";
            case 21 -> "template/template_4_st_22.svg";
            case 22 -> "template/template_4_st_23.svg";
            case 23 -> "template/template_4_st_24.svg";
            case 24 -> "template/template_4_st_25.svg";
            case 25 -> "template/template_4_st_26.svg";
            case 26 -> "template/template_4_st_27.svg";
            case 27 -> "template/template_4_st_28.svg";
            case 28 -> "template/template_4_st_29.svg";
            case 29 -> "template/template_4_st_30.svg";
            case 30 -> "template/template_4_st_31.svg";
            case 31 -> "template/template_4_st_32.svg";
            case 32 -> "template/template_4_st_33.svg";
            default -> "template/template_4_st_1.svg";
        };
    }

    @Override
    public void applyLayout() {
        // In each recipe, cell indexes refer to the cells that exist at that moment, so every call
        // depends on the calls before it; reordering lines or changing a ratio changes which
        // region later calls divide. An index with no case leaves the layout untouched.
        switch (getLayoutIndex()) {
            case 0:
                // Index 0 is the only recipe that uses divideCell, halving cell 0.
                divideCell(0, 0.5f);
                break;
            case 1:
                // 0.33333334f and 0.6666667f are the float values nearest 1/3 and 2/3. Cases 1 to
                // 3 share their first two splits and differ only in which cell (1, 0 or 2) is
                // halved vertically last.
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(1, CellLayout.Orientation.VERTICAL, 0.5f);
                break;
            case 2:
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
                break;
            case 3:
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(2, CellLayout.Orientation.VERTICAL, 0.5f);
                break;
            case 4:
                // Cases 4 to 7 pair a 1/3 or 2/3 split with a three-way equal split. Cases 4 and 5
                // differ by swapping 1/3 for 2/3 and cell 0 for cell 1, and cases 6 and 7 repeat
                // that pair with the orientations exchanged.
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.33333334f);
                splitEqually(0, 3, CellLayout.Orientation.VERTICAL);
                break;
            case 5:
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.6666667f);
                splitEqually(1, 3, CellLayout.Orientation.VERTICAL);
                break;
            case 6:
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.33333334f);
                splitEqually(0, 3, CellLayout.Orientation.HORIZONTAL);
                break;
            case 7:
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.6666667f);
                splitEqually(1, 3, CellLayout.Orientation.HORIZONTAL);
                break;
            case 8:
                // Cases 8 and 9 cut the whole frame into four equal parts, one case for each
                // orientation.
                splitEqually(0, 4, CellLayout.Orientation.HORIZONTAL);
                break;
            case 9:
                splitEqually(0, 4, CellLayout.Orientation.VERTICAL);
                break;
            case 10:
                // Cases 10 and 11 use the same three splits, with the 2/3 and 1/3 ratios on cells
                // 0 and 1 swapped.
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.6666667f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.33333334f);
                break;
            case 11:
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.6666667f);
                break;
            case 12:
                // Cases 12 and 13 start with a horizontal halving and swap the 1/3 and 2/3 ratios
                // of their two vertical splits.
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.33333334f);
                splitCell(2, CellLayout.Orientation.VERTICAL, 0.6666667f);
                break;
            case 13:
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.6666667f);
                splitCell(2, CellLayout.Orientation.VERTICAL, 0.33333334f);
                break;
            case 14:
                // Case 14 is case 11 with 1/3 on both cells; case 15 uses 1/3 twice with the
                // orientations exchanged and cell 2 as the second target.
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.33333334f);
                break;
            case 15:
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.33333334f);
                splitCell(2, CellLayout.Orientation.VERTICAL, 0.33333334f);
                break;
            case 16:
                // Cases 16 and 17 keep the horizontal halving but split cells 1 and 2, or cells 0
                // and 1, at 1/3 and then 1/2.
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(1, CellLayout.Orientation.VERTICAL, 0.33333334f);
                splitCell(2, CellLayout.Orientation.VERTICAL, 0.5f);
                break;
            case 17:
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.VERTICAL, 0.5f);
                break;
            case 18:
                // Cases 18 and 19 apply the same three splits to cells 0, 0 and 2, using 1/3
                // everywhere in case 18 and 2/3 everywhere in case 19.
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.33333334f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.33333334f);
                splitCell(2, CellLayout.Orientation.VERTICAL, 0.33333334f);
                break;
            case 19:
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.6666667f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.6666667f);
                splitCell(2, CellLayout.Orientation.VERTICAL, 0.6666667f);
                break;
            case 20:
                // Cases 20 to 26 open with a vertical split at 1/3 or 2/3. Cases 22 to 24 share
                // their first two vertical splits and differ only in which cell (1, 0 or 2) is
                // halved horizontally last.
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.6666667f);
                splitCell(2, CellLayout.Orientation.VERTICAL, 0.5f);
                break;
            case 21:
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.VERTICAL, 0.5f);
                break;
            case 22:
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.VERTICAL, 0.5f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.5f);
                break;
            case 23:
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.VERTICAL, 0.5f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                break;
            case 24:
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.VERTICAL, 0.5f);
                splitCell(2, CellLayout.Orientation.HORIZONTAL, 0.5f);
                break;
            case 25:
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.6666667f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.6666667f);
                splitCell(2, CellLayout.Orientation.VERTICAL, 0.5f);
                break;
            case 26:
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.6666667f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.33333334f);
                // Case 26 splits cell 0 three times in a row, each time acting on whatever cell 0
                // is after the previous split.
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
                break;
            case 27:
                // Cases 27 to 29 first make four equal parts and then split further, leaving more
                // than four cells. setSelectedCells names the four cells the recipe marks, so its
                // indexes must be recounted whenever a split before it changes.
                splitEqually(0, 4, CellLayout.Orientation.HORIZONTAL);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.6666667f);
                splitCell(2, CellLayout.Orientation.VERTICAL, 0.6666667f);
                splitCell(4, CellLayout.Orientation.VERTICAL, 0.6666667f);
                splitCell(6, CellLayout.Orientation.VERTICAL, 0.6666667f);
                setSelectedCells(CollectionIndex.asList(new Integer[]{0, 2, 4, 6}));
                break;
            case 28:
                splitEqually(0, 4, CellLayout.Orientation.HORIZONTAL);
                // The 0.25 and 0.75 splits on cells 0 and 1, then 0.2 and 2/3 on cells 3 and 4,
                // repeat from cell 6 onward with every index raised by 6, and the selection {1, 4,
                // 7, 10} follows the same shift.
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.25f);
                splitCell(1, CellLayout.Orientation.VERTICAL, 0.75f);
                splitCell(3, CellLayout.Orientation.VERTICAL, 0.2f);
                splitCell(4, CellLayout.Orientation.VERTICAL, 0.6666667f);
                splitCell(6, CellLayout.Orientation.VERTICAL, 0.25f);
                splitCell(7, CellLayout.Orientation.VERTICAL, 0.75f);
                splitCell(9, CellLayout.Orientation.VERTICAL, 0.2f);
                splitCell(10, CellLayout.Orientation.VERTICAL, 0.6666667f);
                setSelectedCells(CollectionIndex.asList(new Integer[]{1, 4, 7, 10}));
                break;
            case 29:
                splitEqually(0, 4, CellLayout.Orientation.VERTICAL);
                // The six follow-up splits walk cells 0 to 5 in order with ratios 1/2, 1/3, 0.2,
                // 1/2, 1/2 and 2/3, and the selection is the run of cells 3 to 6.
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.33333334f);
                splitCell(2, CellLayout.Orientation.HORIZONTAL, 0.2f);
                splitCell(3, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(4, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(5, CellLayout.Orientation.HORIZONTAL, 0.6666667f);
                setSelectedCells(CollectionIndex.asList(new Integer[]{3, 4, 5, 6}));
                break;
            case 30:
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.VERTICAL, 0.33333334f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.5f);
                break;
            case 31:
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.6666667f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.6666667f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.5f);
                break;
            case 32:
                // Case 32 is the only recipe that pairs a halving with a three-way equal split.
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
                splitEqually(1, 3, CellLayout.Orientation.HORIZONTAL);
                break;
            case 33:
                // Cases 33 and 34 use seven splits with irregular ratios such as 0.52 and 0.68,
                // and setSelectedCells picks four of the resulting cells. Each ratio is tied to
                // the cell numbering left by the splits before it, so these lines cannot be edited
                // one at a time.
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.52f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.55f);
                splitCell(2, CellLayout.Orientation.VERTICAL, 0.68f);
                splitCell(4, CellLayout.Orientation.HORIZONTAL, 0.62f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.32692307f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.3f);
                setSelectedCells(CollectionIndex.asList(new Integer[]{1, 3, 4, 6}));
                break;
            case 34:
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.65f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.74f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.4f);
                splitCell(2, CellLayout.Orientation.VERTICAL, 0.53846157f);
                splitCell(2, CellLayout.Orientation.HORIZONTAL, 0.56666666f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.25675675f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.30769232f);
                setSelectedCells(CollectionIndex.asList(new Integer[]{1, 3, 4, 5}));
                break;
            case 35:
                // Case 35 splits cell 0 vertically at 0.75, 2/3 and 1/2. These multiply out as
                // 0.75 × 2/3 = 0.5 and then 0.5 × 1/2 = 0.25, so if the ratio is the share kept by
                // cell 0, the four resulting parts are equal quarters.
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.75f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.6666667f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
                splitCell(3, CellLayout.Orientation.HORIZONTAL, 0.66f);
                splitCell(2, CellLayout.Orientation.HORIZONTAL, 0.66f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.66f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.66f);
                setSelectedCells(CollectionIndex.asList(new Integer[]{0, 1, 2, 3}));
                break;
        }
    }

    @Override
    public String getTemplatePath() {
        return templatePath;
    }
}
