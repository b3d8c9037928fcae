/*
 * The constructor index both goes to the base class and picks the asset path; applyLayout later
 * switches on getLayoutIndex, and getTemplatePath hands back the chosen path.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-cell template: the constructor picks an SVG asset by index, and applyLayout sets the
 * cell splits.
 */
public final class TemplateTwoLayout extends BaseTemplateLayout {
    public String templatePath;

    public TemplateTwoLayout(Context context, int i) {
        super(context, i);
        String path;
        Intrinsics.checkNotNullParameter(context, "context");
        // Indexes 1 to 11 pick the asset numbered one higher, so 4 picks template_2_st_5.svg; 0,
        // negative numbers and anything above 11 fall to template_2_st_1.svg.
        switch (i) {
            case 1:
                path = "template/template_2_st_2.svg";
                break;
            case 2:
                path = "template/template_2_st_3.svg";
                break;
            case 3:
                path = "template/template_2_st_4.svg";
                break;
            case 4:
                path = "template/template_2_st_5.svg";
                break;
            case 5:
                path = "template/template_2_st_6.svg";
                break;
            case 6:
                path = "template/template_2_st_7.svg";
                break;
            case 7:
                path = "template/template_2_st_8.svg";
                break;
            case 8:
                path = "template/template_2_st_9.svg";
                break;
            case 9:
                path = "template/template_2_st_10.svg";
                break;
            case 10:
                path = "template/template_2_st_11.svg";
                break;
            case 11:
                path = "template/template_2_st_12.svg";
                break;
            default:
                path = "template/template_2_st_1.svg";
                break;
        }
        this.templatePath = path;
    }

    @Override
    public void applyLayout() {
        // Covers layout indexes 0 to 16; there is no default branch, so any other index leaves the
        // cells untouched by this method.
        switch (getLayoutIndex()) {
            case 0:
                // Index 0 halves cell 0 horizontally and index 1 halves it vertically.
                setSplit(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                break;
            case 1:
                setSplit(0, CellLayout.Orientation.VERTICAL, 0.5f);
                break;
            case 2:
                // Indexes 2 to 5 use thirds: 2 and 3 split horizontally at one third and two
                // thirds, 4 and 5 do the same vertically.
                setSplit(0, CellLayout.Orientation.HORIZONTAL, 1.0f / 3.0f);
                break;
            case 3:
                setSplit(0, CellLayout.Orientation.HORIZONTAL, 2.0f / 3.0f);
                break;
            case 4:
                setSplit(0, CellLayout.Orientation.VERTICAL, 1.0f / 3.0f);
                break;
            case 5:
                setSplit(0, CellLayout.Orientation.VERTICAL, 2.0f / 3.0f);
                break;
            case 6:
                // Sets a ratio for cell 0 with no orientation argument, then passes two positions
                // through CollectionIndex.of; index 7 does the same with positions 0 and 2.
                setSplitRatio(0, 0.5f);
                setPositions(CollectionIndex.of(1, 2));
                break;
            case 7:
                setSplitRatio(0, 0.5f);
                setPositions(CollectionIndex.of(0, 2));
                break;
            case 8:
                // Three calls in a row: cell 0 at one third horizontally, then cell 1 at one half
                // horizontally and at one half vertically; the order is kept as written.
                CellLayout.Orientation orientation = CellLayout.Orientation.HORIZONTAL;
                setSplit(0, orientation, 1.0f / 3.0f);
                setSplit(1, orientation, 0.5f);
                setSplit(1, CellLayout.Orientation.VERTICAL, 0.5f);
                setPositions(CollectionIndex.of(1, 2));
                break;
            case 9:
                // Index 9 starts with a vertical half split of cell 0, then splits cells 0 and 1
                // horizontally at one third and two thirds.
                setSplit(0, CellLayout.Orientation.VERTICAL, 0.5f);
                CellLayout.Orientation orientation2 = CellLayout.Orientation.HORIZONTAL;
                setSplit(0, orientation2, 1.0f / 3.0f);
                setSplit(1, orientation2, 2.0f / 3.0f);
                setPositions(CollectionIndex.of(1, 2));
                break;
            case 10:
                // Index 10 mixes orientations, touches cell 2 and ends with positions 0 and 3.
                setSplit(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                CellLayout.Orientation orientation3 = CellLayout.Orientation.VERTICAL;
                setSplit(0, orientation3, 2.0f / 3.0f);
                setSplit(2, orientation3, 1.0f / 3.0f);
                setPositions(CollectionIndex.of(0, 3));
                break;
            case 11:
                // Index 11 applies setSingle to cell 0 and sets no positions.
                setSingle(0);
                break;
            case 12:
                CellLayout.Orientation orientation4 = CellLayout.Orientation.HORIZONTAL;
                // Two horizontal splits of cell 0 in a row, first 0.62 then 0.5483871; index 13
                // repeats the pattern vertically.
                setSplit(0, orientation4, 0.62f);
                setSplit(0, orientation4, 0.5483871f);
                setPositions(CollectionIndex.of(0, 2));
                break;
            case 13:
                CellLayout.Orientation orientation5 = CellLayout.Orientation.VERTICAL;
                setSplit(0, orientation5, 0.62f);
                setSplit(0, orientation5, 0.5483871f);
                setPositions(CollectionIndex.of(0, 2));
                break;
            case 14:
                // Indexes 14 to 16 make one split in one orientation, then two in the other
                // orientation on cells 0 and 1, with differing ratios such as 0.76 and 0.11.
                setSplit(0, CellLayout.Orientation.VERTICAL, 0.37f);
                CellLayout.Orientation orientation6 = CellLayout.Orientation.HORIZONTAL;
                setSplit(1, orientation6, 0.76f);
                setSplit(0, orientation6, 0.76f);
                setPositions(CollectionIndex.of(0, 1));
                break;
            case 15:
                setSplit(0, CellLayout.Orientation.HORIZONTAL, 0.47f);
                CellLayout.Orientation orientation7 = CellLayout.Orientation.VERTICAL;
                setSplit(1, orientation7, 0.61f);
                setSplit(0, orientation7, 0.61f);
                setPositions(CollectionIndex.of(0, 2));
                break;
            case 16:
                setSplit(0, CellLayout.Orientation.VERTICAL, 0.63f);
                CellLayout.Orientation orientation8 = CellLayout.Orientation.HORIZONTAL;
                setSplit(0, orientation8, 0.76f);
                setSplit(1, orientation8, 0.11f);
                setPositions(CollectionIndex.of(0, 2));
                break;
        }
    }

    @Override
    public String getTemplatePath() {
        return this.templatePath;
    }
}
