/*
 * Picks one of 37 layout variants. The constructor maps the index to an SVG asset path, which
 * getTemplatePath returns. applyLayout builds the cell arrangement for the value of getLayoutIndex
 * by calling the inherited split helpers in sequence. Both switches cover 0 to 36, and
 * out-of-range indexes get the first SVG and no split calls. Adding a variant means adding a case
 * to both switches.
 */
package unnamed;

import android.content.Context;

public final class CellLayoutTemplate extends BaseTemplateLayout {
    /**
     * Asset-relative SVG path chosen in the constructor; it is public and non-final, so it can be
     * reassigned later, and getTemplatePath returns whatever it holds at that time.
     */
    public String svgPath;

    public CellLayoutTemplate(Context context, int index) {
        super(context, index);
        String str;

        // Asset numbers run one ahead of the index: index 1 gives template_5_st_2.svg and index 36
        // gives template_5_st_37.svg. Index 0 has no case and falls to the default, as do negative
        // values and values above 36.
        switch (index) {
            case 1:
                str = "template/template_5_st_2.svg";
                break;
            case 2:
                str = "template/template_5_st_3.svg";
                break;
            case 3:
                str = "template/template_5_st_4.svg";
                break;
            case 4:
                str = "template/template_5_st_5.svg";
                break;
            case 5:
                str = "template/template_5_st_6.svg";
                break;
            case 6:
                str = "template/template_5_st_7.svg";
                break;
            case 7:
                str = "template/template_5_st_8.svg";
                break;
            case 8:
                str = "template/template_5_st_9.svg";
                break;
            case 9:
                str = "template/template_5_st_10.svg";
                break;
            case 10:
                str = "template/template_5_st_11.svg";
                break;
            case 11:
                str = "template/template_5_st_12.svg";
                break;
            case 12:
                str = "template/template_5_st_13.svg";
                break;
            case 13:
                str = "template/template_5_st_14.svg";
                break;
            case 14:
                str = "template/template_5_st_15.svg";
                break;
            case 15:
                str = "template/template_5_st_16.svg";
                break;
            case 16:
                str = "template/template_5_st_17.svg";
                break;
            case 17:
                str = "template/template_5_st_18.svg";
                break;
            case 18:
                str = "template/template_5_st_19.svg";
                break;
            case 19:
                str = "template/template_5_st_20.svg";
                break;
            case 20:
                str = "template/template_5_st_21.svg";
                break;
            case 21:
                str = "template/template_5_st_22.svg";
                break;
            case 22:
                str = "template/template_5_st_23.svg";
                break;
            case 23:
                str = "template/template_5_st_24.svg";
                break;
            case 24:
                str = "template/template_5_st_25.svg";
                break;
            case 25:
                str = "template/template_5_st_26.svg";
                break;
            case 26:
                str = "template/template_5_st_27.svg";
                break;
            case 27:
                str = "template/template_5_st_28.svg";
                break;
            case 28:
                str = "template/template_5_st_29.svg";
                break;
            case 29:
                str = "template/template_5_st_30.svg";
                break;
            case 30:
                str = "template/template_5_st_31.svg";
                break;
            case 31:
                str = "template/template_5_st_32.svg";
                break;
            case 32:
                str = "template/template_5_st_33.svg";
                break;
            case 33:
                str = "template/template_5_st_34.svg";
                break;
            case 34:
                str = "template/template_5_st_35.svg";
                break;
            case 35:
                str = "template/template_5_st_36.svg";
                break;
            case 36:
                str = "template/template_5_st_37.svg";
                break;
            // Reached by index 0 as well as by any out-of-range index, so an invalid index quietly
            // shows the first template instead of failing.
            default:
                str = "template/template_5_st_1.svg";
                break;
        }
        this.svgPath = str;
    }

    /**
     * Runs the split sequence for the current layout index. The ratio literals are the nearest
     * floats to common fractions: 0.6666667f is 2/3 and 0.33333334f is 1/3. Later calls take a
     * cell index as their first argument, so the order of calls is part of each layout, and moving
     * a call can change which cell it targets.
     */
    @Override // unnamed.BaseTemplateLayout
    public void applyLayout() {
        // These boxed Integer locals hold 1 to 4. They are used only by cases 17 to 20, 28 and 29,
        // both as grid arguments and as entries in the selectCells index lists.
        Integer splitCount = 4;
        CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
        Integer splitCount2 = 3;
        CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
        Integer splitCount3 = 2;
        Integer defaultSplitCount = 1;
        switch (getLayoutIndex()) {
            // Cases 0, 23 and 25 all start with the same even three-way horizontal split of cell
            // 0, then differ in which cells they split vertically and at what ratio.
            case 0:
                splitCellEvenly(0, 3, horizontal);
                splitCell(2, vertical, 0.5f);
                splitCell(0, vertical, 0.5f);
                return;
            case 1:
                splitCell(0, horizontal, 0.6666667f);
                splitCellEvenly(1, 3, vertical);
                splitCell(0, vertical, 0.6666667f);
                return;
            // Cases 2 to 5 open with a 0.4 or 0.6 split and then combine one even three-way split
            // with one halving; cases 2 and 3 start horizontally, cases 4 and 5 vertically.
            case 2:
                splitCell(0, horizontal, 0.4f);
                splitCell(0, vertical, 0.5f);
                splitCellEvenly(2, 3, vertical);
                return;
            case 3:
                splitCell(0, horizontal, 0.6f);
                splitCellEvenly(0, 3, vertical);
                splitCell(3, vertical, 0.5f);
                return;
            case 4:
                splitCell(0, vertical, 0.4f);
                splitCellEvenly(0, 3, horizontal);
                splitCell(1, horizontal, 0.5f);
                return;
            case 5:
                splitCell(0, vertical, 0.4f);
                splitCellEvenly(1, 3, horizontal);
                splitCell(0, horizontal, 0.5f);
                return;
            // Cases 6 to 9 each make one split of cell 0 and then split one cell four ways evenly.
            // They differ in orientation, in the first ratio (2/3 or 1/4), and in whether cell 1
            // or cell 0 is split four ways.
            case 6:
                splitCell(0, horizontal, 0.6666667f);
                splitCellEvenly(1, 4, vertical);
                return;
            case 7:
                splitCell(0, horizontal, 0.25f);
                splitCellEvenly(0, 4, vertical);
                return;
            case 8:
                splitCell(0, vertical, 0.6666667f);
                splitCellEvenly(1, 4, horizontal);
                return;
            case 9:
                splitCell(0, vertical, 0.25f);
                splitCellEvenly(0, 4, horizontal);
                return;
            // Cases 10 and 11 are the same four-call sequence with horizontal and vertical
            // swapped, except that case 11 halves cell 2 where case 10 halves cell 3.
            case 10:
                splitCell(0, horizontal, 0.25f);
                splitCell(1, horizontal, 0.6666667f);
                splitCell(0, vertical, 0.5f);
                splitCell(3, vertical, 0.5f);
                return;
            case 11:
                splitCell(0, vertical, 0.25f);
                splitCell(1, vertical, 0.6666667f);
                splitCell(0, horizontal, 0.5f);
                splitCell(2, horizontal, 0.5f);
                return;
            // Cases 12 to 15 and 36 start from a cross split of cell 0. splitCellCross takes one
            // ratio and splitCellCrossUneven takes two. Cases 15 and 36 share the same cross at
            // 2/3 and 1/3, but then split a different cell in a different direction.
            case 12:
                splitCellCross(0, 0.33333334f);
                splitCell(2, horizontal, 0.5f);
                return;
            case 13:
                splitCellCross(0, 0.6666667f);
                splitCell(1, horizontal, 0.5f);
                return;
            case 14:
                splitCellCrossUneven(0, 0.33333334f, 0.6666667f);
                splitCell(3, horizontal, 0.5f);
                return;
            case 15:
                splitCellCrossUneven(0, 0.6666667f, 0.33333334f);
                splitCell(0, horizontal, 0.5f);
                return;
            // Case 16, like cases 26 and 27, builds its layout with a single call; cases 26 and 27
            // split cell 0 evenly five ways, one per axis.
            case 16:
                splitCellIntoFive(0);
                return;
            // Cases 17 to 20 make a 1/3 or 2/3 split of cell 0. They then call splitCellGrid with
            // both counts set to 1, on cell 1 after a 1/3 split or on cell 0 after a 2/3 split.
            case 17:
                splitCell(0, horizontal, 0.33333334f);
                splitCellGrid(1, defaultSplitCount, defaultSplitCount);
                return;
            case 18:
                splitCell(0, horizontal, 0.6666667f);
                splitCellGrid(0, defaultSplitCount, defaultSplitCount);
                return;
            case 19:
                splitCell(0, vertical, 0.33333334f);
                splitCellGrid(1, defaultSplitCount, defaultSplitCount);
                return;
            case 20:
                splitCell(0, vertical, 0.6666667f);
                splitCellGrid(0, defaultSplitCount, defaultSplitCount);
                return;
            // Case 21 splits cell 0 horizontally at 3/4 and then 1/3, then splits cell 1
            // vertically at the same two ratios. Each call acts on whatever cell holds that index
            // after the previous call.
            case 21:
                splitCell(0, horizontal, 0.75f);
                splitCell(0, horizontal, 0.33333334f);
                splitCell(1, vertical, 0.75f);
                splitCell(1, vertical, 0.33333334f);
                return;
            case 22:
                splitCell(0, vertical, 0.33333334f);
                splitCell(0, horizontal, 0.6666667f);
                splitCell(1, horizontal, 0.33333334f);
                splitCell(1, vertical, 0.5f);
                return;
            case 23:
                splitCellEvenly(0, 3, horizontal);
                splitCell(2, vertical, 0.6666667f);
                splitCell(1, vertical, 0.33333334f);
                return;
            case 24:
                splitCell(0, horizontal, 0.6666667f);
                splitCell(1, vertical, 0.33333334f);
                splitCell(0, vertical, 0.6666667f);
                splitCell(1, horizontal, 0.5f);
                return;
            case 25:
                splitCellEvenly(0, 3, horizontal);
                splitCell(2, vertical, 0.33333334f);
                splitCell(0, vertical, 0.6666667f);
                return;
            case 26:
                splitCellEvenly(0, 5, vertical);
                return;
            case 27:
                splitCellEvenly(0, 5, horizontal);
                return;
            // Cases 28 and 29 build the same grid on cell 0 with arguments 1 and 2, then pass five
            // indexes to selectCells: 1 to 5 in case 28 and 0 to 4 in case 29. The two cases
            // therefore differ only in whether index 5 or index 0 is left out.
            case 28:
                splitCellGrid(0, defaultSplitCount, splitCount3);
                selectCells(CollectionIndex.of(new Integer[]{defaultSplitCount, splitCount3, splitCount2, splitCount, 5}));
                return;
            case 29:
                splitCellGrid(0, defaultSplitCount, splitCount3);
                selectCells(CollectionIndex.of(new Integer[]{0, defaultSplitCount, splitCount3, splitCount2, splitCount}));
                return;
            // Cases 30 and 31 share their first two vertical splits. They differ in the horizontal
            // ratios used on cells 0 and 2: halves in case 30, 2/3 and 1/3 in case 31.
            case 30:
                splitCell(0, vertical, 0.6666667f);
                splitCell(0, vertical, 0.5f);
                splitCell(0, horizontal, 0.5f);
                splitCell(2, horizontal, 0.5f);
                return;
            case 31:
                splitCell(0, vertical, 0.6666667f);
                splitCell(0, vertical, 0.5f);
                splitCell(0, horizontal, 0.6666667f);
                splitCell(2, horizontal, 0.33333334f);
                return;
            // Case 32 splits index 1 vertically twice; the second call acts on whatever cell has
            // index 1 after the horizontal split of cell 2 that runs in between.
            case 32:
                splitCell(0, horizontal, 0.33333334f);
                splitCell(1, vertical, 0.5f);
                splitCell(2, horizontal, 0.5f);
                splitCell(1, vertical, 0.5f);
                return;
            case 33:
                splitCellEvenly(0, 3, vertical);
                splitCellEvenly(1, 3, horizontal);
                return;
            case 34:
                splitCell(0, horizontal, 0.6666667f);
                splitCell(0, vertical, 0.5f);
                splitCellEvenly(2, 3, vertical);
                return;
            case 35:
                splitCell(0, vertical, 0.6666667f);
                splitCellEvenly(1, 3, horizontal);
                splitCell(0, horizontal, 0.5f);
                return;
            case 36:
                splitCellCrossUneven(0, 0.6666667f, 0.33333334f);
                splitCell(3, vertical, 0.5f);
                return;
            // Any index outside 0 to 36 returns without calling any split helper.
            default:
                return;
        }
    }

    /**
     * Returns the path chosen in the constructor, unless svgPath has been reassigned since.
     */
    @Override // unnamed.BaseTemplateLayout
    public String getTemplatePath() {
        return this.svgPath;
    }
}
