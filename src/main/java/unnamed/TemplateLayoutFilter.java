/*
 * Chooses an SVG template asset from the constructor's style and describes a cell layout as a
 * fixed sequence of split calls, one sequence per value of getLayoutIndex. The constructor sets
 * assetPath, which getTemplatePath returns. applyLayout is not called within this class and only
 * issues calls to the inherited splitArea, splitAreaEvenly, splitAreaGrid and splitAreaCross
 * methods.
 */
package unnamed;

import android.content.Context;

/**
 * Picks an SVG asset and a split layout by style. For styles 0 to 13, applyLayout case n pairs with
 * the asset template_18_st_(n+1).svg.
 */
public final class TemplateLayoutFilter extends BaseTemplateLayout {
    /**
     * Public and not final, so holders of the filter can replace the path after construction;
     * getTemplatePath returns the current value, not necessarily the one chosen from style.
     */
    public String assetPath;

    public TemplateLayoutFilter(Context context, int style) {
        // The superclass constructor runs before assetPath is assigned, so a getTemplatePath call
        // reached from it would return null.
        super(context, style);
        String path;
        // Styles 1 to 13 map to template_18_st_(style + 1).svg; for example, style 5 gives st_6.
        // Style 0 and every other value, such as -1 or 14, fall to the default st_1.
        switch (style) {
            case 1:
                path = "template/template_18_st_2.svg";
                break;
            case 2:
                path = "template/template_18_st_3.svg";
                break;
            case 3:
                path = "template/template_18_st_4.svg";
                break;
            case 4:
                path = "template/template_18_st_5.svg";
                break;
            case 5:
                path = "template/template_18_st_6.svg";
                break;
            case 6:
                path = "template/template_18_st_7.svg";
                break;
            case 7:
                path = "template/template_18_st_8.svg";
                break;
            case 8:
                path = "template/template_18_st_9.svg";
                break;
            case 9:
                path = "template/template_18_st_10.svg";
                break;
            case 10:
                path = "template/template_18_st_11.svg";
                break;
            case 11:
                path = "template/template_18_st_12.svg";
                break;
            case 12:
                path = "template/template_18_st_13.svg";
                break;
            case 13:
                path = "template/template_18_st_14.svg";
                break;
            default:
                path = "template/template_18_st_1.svg";
                break;
        }
        this.assetPath = path;
    }

    /**
     * Calls within a case run in the listed order, and several indices, such as 0, 5 and 15, are
     * targeted again by later calls, so keep that order when editing. splitArea takes (index,
     * orientation, ratio) while splitAreaEvenly takes (index, count, orientation).
     */
    @Override // unnamed.BaseTemplateLayout
    public void applyLayout() {
        // Cases follow getLayoutIndex(), not the constructor's style directly. A layout index
        // outside 0 to 13 reaches the empty default and issues no split calls, whereas the
        // constructor turns any style outside 1 to 13 into st_1.
        switch (getLayoutIndex()) {
            case 0: {
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitArea(0, horizontal, 0.4f);
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitArea(0, vertical, 0.2f);
                splitArea(1, vertical, 0.75f);
                splitAreaGrid(3, 2, 4);
                return;
            }
            // Shares its first split, index 0 horizontally at 0.6, with case 3. It then passes
            // grid arguments 2, 4 where case 3 passes 2, 3, and splits index 15 vertically twice,
            // at 0.4 and then 0.5.
            case 1: {
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitArea(0, horizontal, 0.6f);
                splitAreaGrid(0, 2, 4);
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitArea(15, vertical, 0.4f);
                splitArea(15, vertical, 0.5f);
                return;
            }
            // The first three calls match case 6; the pair of vertical ratios 0.4 then 0.5 on
            // index 5 repeats the pattern case 1 uses on index 15.
            case 2: {
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitArea(0, horizontal, 0.2f);
                splitArea(1, horizontal, 0.5f);
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitAreaEvenly(0, 5, vertical);
                splitArea(5, vertical, 0.4f);
                splitArea(5, vertical, 0.5f);
                splitAreaEvenly(5, 3, horizontal);
                splitArea(7, vertical, 0.6666667f);
                splitAreaEvenly(11, 5, vertical);
                splitArea(14, horizontal, 0.5f);
                splitArea(15, horizontal, 0.5f);
                return;
            }
            case 3: {
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitArea(0, horizontal, 0.6f);
                splitAreaGrid(0, 2, 3);
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitAreaEvenly(12, 4, vertical);
                splitArea(12, horizontal, 0.5f);
                splitArea(13, horizontal, 0.5f);
                return;
            }
            // Starts like case 5 with an even three-way vertical split of index 0, then uses only
            // splitArea; 12.0f / 14.0f is about 0.857 and 1.0f / 6.0f about 0.167.
            case 4: {
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitAreaEvenly(0, 3, vertical);
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitArea(0, horizontal, 0.25f);
                splitArea(3, vertical, 0.5f);
                splitArea(1, horizontal, 0.125f);
                splitArea(2, horizontal, 0.25f);
                splitArea(6, vertical, 0.5f);
                splitArea(3, horizontal, 12.0f / 14.0f);
                splitArea(3, horizontal, 0.5f);
                splitArea(4, horizontal, 1.0f / 6.0f);
                splitArea(8, horizontal, 0.5f);
                splitArea(5, horizontal, 1.0f / 6.0f);
                splitArea(9, horizontal, 0.5f);
                splitArea(6, horizontal, 0.4f);
                splitArea(7, horizontal, 0.4f);
                splitArea(11, horizontal, 1.0f / 3.0f);
                splitArea(12, horizontal, 1.0f / 3.0f);
                return;
            }
            // The only case that calls splitAreaCross, here on index 2 with ratios 0.6 and 0.5;
            // 4.0f / 9.0f is about 0.444.
            case 5: {
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitAreaEvenly(0, 3, vertical);
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitAreaEvenly(2, 5, horizontal);
                splitArea(0, horizontal, 4.0f / 9.0f);
                splitArea(5, horizontal, 0.6f);
                splitArea(1, horizontal, 4.0f / 9.0f);
                splitArea(6, horizontal, 0.6f);
                splitArea(0, vertical, 0.5f);
                splitArea(0, horizontal, 0.5f);
                splitAreaCross(2, 0.6f, 0.5f);
                splitArea(13, vertical, 0.5f);
                splitArea(15, vertical, 0.5f);
                return;
            }
            case 6: {
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitArea(0, horizontal, 0.2f);
                splitArea(1, horizontal, 0.5f);
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitAreaEvenly(0, 5, vertical);
                splitAreaGrid(6, 1, 3);
                splitAreaEvenly(5, 3, vertical);
                splitArea(5, horizontal, 0.5f);
                splitArea(7, horizontal, 0.5f);
                return;
            }
            // Cases 7 to 10 share their first four calls. These are a horizontal split of index 0
            // at 0.33333334f (the float nearest 1/3), an even three-way vertical split, a vertical
            // split of index 3 at 2/9, and a grid call with 4, 2, 3. The cases differ only in the
            // two final splits.
            case 7: {
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitArea(0, horizontal, 0.33333334f);
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitAreaEvenly(0, 3, vertical);
                splitArea(3, vertical, 2.0f / 9.0f);
                splitAreaGrid(4, 2, 3);
                // Case 7 ends with index 0 horizontal and index 2 vertical at 0.5. Case 8 replaces
                // the second with index 4 horizontal, case 9 also moves the first to index 1, and
                // case 10 makes that index 1 split vertical.
                splitArea(0, horizontal, 0.5f);
                splitArea(2, vertical, 0.5f);
                return;
            }
            case 8: {
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitArea(0, horizontal, 0.33333334f);
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitAreaEvenly(0, 3, vertical);
                splitArea(3, vertical, 2.0f / 9.0f);
                splitAreaGrid(4, 2, 3);
                splitArea(0, horizontal, 0.5f);
                splitArea(4, horizontal, 0.5f);
                return;
            }
            case 9: {
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitArea(0, horizontal, 0.33333334f);
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitAreaEvenly(0, 3, vertical);
                splitArea(3, vertical, 2.0f / 9.0f);
                splitAreaGrid(4, 2, 3);
                splitArea(1, horizontal, 0.5f);
                splitArea(4, horizontal, 0.5f);
                return;
            }
            case 10: {
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitArea(0, horizontal, 0.33333334f);
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitAreaEvenly(0, 3, vertical);
                splitArea(3, vertical, 2.0f / 9.0f);
                splitAreaGrid(4, 2, 3);
                splitArea(1, vertical, 0.5f);
                splitArea(4, horizontal, 0.5f);
                return;
            }
            // Case 12 repeats this sequence with a three-way instead of four-way first vertical
            // split and each later index one lower. The exception is that its second horizontal
            // even split has 4 parts where case 11 has 3.
            case 11: {
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitArea(0, horizontal, 0.2f);
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitAreaEvenly(0, 4, vertical);
                splitArea(4, vertical, 0.25f);
                // 0.6666667f is the float nearest 2/3, also used in cases 2, 12 and 13.
                splitArea(5, vertical, 0.6666667f);
                splitAreaEvenly(4, 4, horizontal);
                splitAreaEvenly(6, 3, horizontal);
                splitArea(5, horizontal, 0.5f);
                splitAreaGrid(10, 2, 1);
                return;
            }
            case 12: {
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitArea(0, horizontal, 0.2f);
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitAreaEvenly(0, 3, vertical);
                splitArea(3, vertical, 0.25f);
                splitArea(4, vertical, 0.6666667f);
                splitAreaEvenly(3, 4, horizontal);
                splitAreaEvenly(5, 4, horizontal);
                splitArea(4, horizontal, 0.5f);
                splitAreaGrid(9, 2, 1);
                return;
            }
            // Mostly single splitArea calls on indices 0 to 5 with ratios of 0.2, 0.75, 1/3, 2/3,
            // 0.3 and 0.5, ending with an even four-way horizontal split of index 0.
            case 13: {
                CellLayout.Orientation vertical = CellLayout.Orientation.VERTICAL;
                splitArea(0, vertical, 0.2f);
                splitArea(1, vertical, 0.75f);
                splitArea(1, vertical, 1.0f / 3.0f);
                CellLayout.Orientation horizontal = CellLayout.Orientation.HORIZONTAL;
                splitArea(3, horizontal, 0.6666667f);
                splitArea(4, horizontal, 0.5f);
                splitArea(2, horizontal, 0.6666667f);
                splitArea(4, vertical, 0.5f);
                splitArea(5, horizontal, 0.5f);
                splitArea(1, horizontal, 0.6666667f);
                splitArea(0, horizontal, 0.6666667f);
                splitArea(3, horizontal, 0.3f);
                splitArea(2, horizontal, 0.3f);
                splitArea(1, horizontal, 0.3f);
                splitArea(2, vertical, 0.5f);
                splitAreaEvenly(0, 4, horizontal);
                return;
            }
            default:
                return;
        }
    }

    /**
     * No fallback is applied here; the st_1 default is decided once, in the constructor.
     */
    @Override // unnamed.BaseTemplateLayout
    public String getTemplatePath() {
        return this.assetPath;
    }
}
