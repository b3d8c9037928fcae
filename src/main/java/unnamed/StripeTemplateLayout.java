/*
 * Builds one stripe layout variant. The constructor picks an SVG template path from the style.
 * applyLayout runs a fixed sequence of cell splits chosen by getLayoutIndex() and, for some ids,
 * marks a group of three cells. The path is set at construction and read back through
 * getTemplatePath().
 */
package unnamed;

import android.content.Context;

/**
 * Stripe layout whose style id picks both an SVG template asset and the sequence of cell splits
 * applied in applyLayout.
 */
public final class StripeTemplateLayout extends BaseTemplateLayout {
    /**
     * Public and not final, so other code can replace it after construction, and getTemplatePath()
     * then returns the new value.
     */
    public String templatePath;

    public StripeTemplateLayout(Context context, int style) {
        super(context, style);

        // Each style has its own SVG template asset.
        templatePath = switch (style) {
            // Style n from 1 to 13 maps to template number n + 1; for example, style 5 gives
            // template_3_st_6.svg. Style 0, negatives and anything above 13 fall to
            // template_3_st_1.svg.
            case 1 -> "template/template_3_st_2.svg";
            case 2 -> "template/template_3_st_3.svg";
            case 3 -> "template/template_3_st_4.svg";
            case 4 -> "template/template_3_st_5.svg";
            case 5 -> "template/template_3_st_6.svg";
            case 6 -> "template/template_3_st_7.svg";
            case 7 -> "template/template_3_st_8.svg";
            case 8 -> "template/template_3_st_9.svg";
            case 9 -> "template/template_3_st_10.svg";
            case 10 -> "template/template_3_st_11.svg";
            case 11 -> "template/template_3_st_12.svg";
            case 12 -> "template/template_3_st_13.svg";
            case 13 -> "template/template_3_st_14.svg";
            default -> "template/template_3_st_1.svg";
        };
    }

    @Override
    public void applyLayout() {
        // Switches on getLayoutIndex() rather than the constructor argument. Only ids 0 to 16 split
        // anything; any other id leaves the cells untouched here.
        switch (getLayoutIndex()) {
            // Cases 0 and 1 both split cell 0 horizontally at half first and differ only in
            // whether the vertical half split names cell 1 or cell 0. Cases 5 and 4 repeat those
            // two with the orientations swapped.
            case 0 -> {
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(1, CellLayout.Orientation.VERTICAL, 0.5f);
            }
            case 1 -> {
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
            }
            case 2 -> {
                // Cases 2 and 3 differ only in orientation; both ask splitIntoStrips for 3 on cell
                // 0.
                splitIntoStrips(0, 3, CellLayout.Orientation.VERTICAL);
            }
            case 3 -> {
                splitIntoStrips(0, 3, CellLayout.Orientation.HORIZONTAL);
            }
            case 4 -> {
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
            }
            case 5 -> {
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.5f);
            }
            case 6 -> {
                splitIntoGrid(0, 2, 2);
                setCellGroup(CollectionIndex.listOf(new Integer[]{0, 4, 8}));
            }
            case 7 -> {
                // Fractions such as 2/3f use float division because 3f is a float literal, giving
                // about 0.6667. Without the f, the integer division 2/3 would give 0.
                splitCell(0, CellLayout.Orientation.VERTICAL, 2/3f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
                // The three 0.63f splits name cells 2, 1 and 0 in that descending order. Case 14
                // repeats this exact sequence with every orientation swapped, but marks cells 0, 2
                // and 4 instead of 0, 1 and 2.
                splitCell(2, CellLayout.Orientation.HORIZONTAL, 0.63f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.63f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.63f);
                setCellGroup(CollectionIndex.listOf(new Integer[]{0, 1, 2}));
            }
            case 8 -> {
                // Six splits: two vertical on cells 0 and 1, then four horizontal on cells 0, 1, 3
                // and 2, before cells 2, 3 and 4 are grouped.
                splitCell(0, CellLayout.Orientation.VERTICAL, 1/3f);
                splitCell(1, CellLayout.Orientation.VERTICAL, 0.5f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.25f);
                splitCell(3, CellLayout.Orientation.HORIZONTAL, 2/3f);
                splitCell(2, CellLayout.Orientation.HORIZONTAL, 2/3f);
                setCellGroup(CollectionIndex.listOf(new Integer[]{2, 3, 4}));
            }
            case 9 -> {
                splitCell(0, CellLayout.Orientation.VERTICAL, 2 / 3f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 1/3f);
                setCellGroup(CollectionIndex.listOf(new Integer[]{1, 2, 3}));
            }
            case 10 -> {
                // Case 10 is the only case using splitCross, at 0.5f on cell 0.
                splitCross(0, 0.5f);
                setCellGroup(CollectionIndex.listOf(new Integer[]{0, 2, 3}));
            }
            case 11 -> {
                // Cases 11 to 13, like 0 to 5, make no setCellGroup call.
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.5f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 1/3f);
            }
            case 12 -> {
                splitCell(0, CellLayout.Orientation.VERTICAL, 3/4f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 1/3f);
            }
            case 13 -> {
                splitCell(0, CellLayout.Orientation.VERTICAL, 1/3f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.5f);
            }
            case 14 -> {
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 2/3f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(2, CellLayout.Orientation.VERTICAL, 0.63f);
                splitCell(1, CellLayout.Orientation.VERTICAL, 0.63f);
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.63f);
                setCellGroup(CollectionIndex.listOf(new Integer[]{0, 2, 4}));
            }
            case 15 -> {
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.43f);
                splitCell(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.35f);
                setCellGroup(CollectionIndex.listOf(new Integer[]{0, 1, 3}));
            }
            case 16 -> {
                // The four horizontal splits alternate between cells 2 and 1, with ratios 0.8f,
                // 0.85f, 0.25f and 0.1764706f, so each of those two indices is named twice.
                splitCell(0, CellLayout.Orientation.VERTICAL, 0.43f);
                splitCell(1, CellLayout.Orientation.VERTICAL, 0.6f);
                splitCell(2, CellLayout.Orientation.HORIZONTAL, 0.8f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.85f);
                splitCell(2, CellLayout.Orientation.HORIZONTAL, 0.25f);
                splitCell(1, CellLayout.Orientation.HORIZONTAL, 0.1764706f);
                setCellGroup(CollectionIndex.listOf(new Integer[]{0, 3, 4}));
            }
        }
    }

    /**
     * Returns the current templatePath field, which the constructor sets from the style.
     */
    @Override
    public String getTemplatePath() {
        return templatePath;
    }
}
