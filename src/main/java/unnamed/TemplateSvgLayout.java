/*
 * Chooses an SVG asset and a matching set of divisions for one of 29 layout types. The constructor
 * fixes assetPath from the type it is given, and getTemplatePath() hands that path out.
 * applyLayout() builds the divisions through the base-class helpers addLine, cutEqualParts,
 * cutGrid and addCross. It is keyed by getLayoutIndex() rather than by assetPath. Each case runs
 * its calls in the written order, with first arguments ranging from 0 to 4.
 */
package unnamed;

import android.content.Context;

/**
 * Layout for template 7; the type selects both the SVG asset and how the cells are split.
 */
public final class TemplateSvgLayout extends BaseTemplateLayout {
    /**
     * Public and non-final, so a write after construction changes what getTemplatePath() returns
     * without changing the divisions applyLayout() makes.
     */
    public String assetPath;

    public TemplateSvgLayout(Context context, int type) {
        super(context, type);
        assetPath = "template/template_7_st_1.svg";
        // Type n from 0 to 28 maps to template_7_st_(n+1).svg; for example, type 9 loads
        // template_7_st_10.svg. applyLayout() has a case for the same 29 types, so a new type
        // has to be added to both switches.
        switch (type) {
            // Case 0 writes the same path as the assignment before the switch; the default branch
            // relies on that earlier assignment alone.
            case 0:
                assetPath = "template/template_7_st_1.svg";
                break;
            case 1:
                assetPath = "template/template_7_st_2.svg";
                break;
            case 2:
                assetPath = "template/template_7_st_3.svg";
                break;
            case 3:
                assetPath = "template/template_7_st_4.svg";
                break;
            case 4:
                assetPath = "template/template_7_st_5.svg";
                break;
            case 5:
                assetPath = "template/template_7_st_6.svg";
                break;
            case 6:
                assetPath = "template/template_7_st_7.svg";
                break;
            case 7:
                assetPath = "template/template_7_st_8.svg";
                break;
            case 8:
                assetPath = "template/template_7_st_9.svg";
                break;
            case 9:
                assetPath = "template/template_7_st_10.svg";
                break;
            case 10:
                assetPath = "template/template_7_st_11.svg";
                break;
            case 11:
                assetPath = "template/template_7_st_12.svg";
                break;
            case 12:
                assetPath = "template/template_7_st_13.svg";
                break;
            case 13:
                assetPath = "template/template_7_st_14.svg";
                break;
            case 14:
                assetPath = "template/template_7_st_15.svg";
                break;
            case 15:
                assetPath = "template/template_7_st_16.svg";
                break;
            case 16:
                assetPath = "template/template_7_st_17.svg";
                break;
            case 17:
                assetPath = "template/template_7_st_18.svg";
                break;
            case 18:
                assetPath = "template/template_7_st_19.svg";
                break;
            case 19:
                assetPath = "template/template_7_st_20.svg";
                break;
            case 20:
                assetPath = "template/template_7_st_21.svg";
                break;
            case 21:
                assetPath = "template/template_7_st_22.svg";
                break;
            case 22:
                assetPath = "template/template_7_st_23.svg";
                break;
            case 23:
                assetPath = "template/template_7_st_24.svg";
                break;
            case 24:
                assetPath = "template/template_7_st_25.svg";
                break;
            case 25:
                assetPath = "template/template_7_st_26.svg";
                break;
            case 26:
                assetPath = "template/template_7_st_27.svg";
                break;
            case 27:
                assetPath = "template/template_7_st_28.svg";
                break;
            case 28:
                assetPath = "template/template_7_st_29.svg";
                break;
            // Leaves assetPath at the value set before the switch, and negative types end up here
            // as well.
            default:
                break;
        }
    }

    @Override
    public String getTemplatePath() {
        // Returns the path chosen at construction unless assetPath was reassigned since.
        return assetPath;
    }

    @Override
    public void applyLayout() {
        // The split has to match the SVG picked in the constructor, so getLayoutIndex() must give
        // that same type. Types outside 0 to 28 match no case and add no guidelines, while
        // template_7_st_1.svg is still shown for them.
        switch (getLayoutIndex()) {
            // A horizontal addLine at 0.5 with first argument 0, then vertical cutEqualParts with
            // (1, 4) and then (0, 3).
            case 0:
                addLine(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                cutEqualParts(1, 4, CellLayout.Orientation.VERTICAL);
                cutEqualParts(0, 3, CellLayout.Orientation.VERTICAL);
                break;
            // Same calls as type 0 with every orientation swapped.
            case 1:
                addLine(0, CellLayout.Orientation.VERTICAL, 0.5f);
                cutEqualParts(1, 4, CellLayout.Orientation.HORIZONTAL);
                cutEqualParts(0, 3, CellLayout.Orientation.HORIZONTAL);
                break;
            // A horizontal half followed by a single cutGrid(1, 1, 2); types 25 to 28 follow the
            // same two-call shape with other fractions.
            case 2:
                addLine(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                cutGrid(1, 1, 2);
                break;
            // Mixes three fractions: 0.75 first, a vertical three-part cut on 1, then 2/3 on 0 and
            // vertical halves on 1 and 0.
            case 3:
                addLine(0, CellLayout.Orientation.HORIZONTAL, 0.75f);
                cutEqualParts(1, 3, CellLayout.Orientation.VERTICAL);
                // 2.0f / 3.0f is float division done at compile time, about 0.6667 rather than
                // exactly two thirds.
                addLine(0, CellLayout.Orientation.HORIZONTAL, 2.0f / 3.0f);
                addLine(1, CellLayout.Orientation.VERTICAL, 0.5f);
                addLine(0, CellLayout.Orientation.VERTICAL, 0.5f);
                break;
            // Three cutEqualParts calls of 3, vertical on 0 and then horizontal on 2 and on 0;
            // type 8 is the same with orientations swapped.
            case 4:
                cutEqualParts(0, 3, CellLayout.Orientation.VERTICAL);
                cutEqualParts(2, 3, CellLayout.Orientation.HORIZONTAL);
                cutEqualParts(0, 3, CellLayout.Orientation.HORIZONTAL);
                break;
            // Type 6 repeats this case call for call with the orientations swapped.
            case 5:
                cutEqualParts(0, 3, CellLayout.Orientation.HORIZONTAL);
                addLine(2, CellLayout.Orientation.VERTICAL, 2.0f / 3.0f);
                addLine(1, CellLayout.Orientation.VERTICAL, 0.5f);
                cutEqualParts(0, 3, CellLayout.Orientation.VERTICAL);
                break;
            case 6:
                cutEqualParts(0, 3, CellLayout.Orientation.VERTICAL);
                addLine(2, CellLayout.Orientation.HORIZONTAL, 2.0f / 3.0f);
                addLine(1, CellLayout.Orientation.HORIZONTAL, 0.5f);
                cutEqualParts(0, 3, CellLayout.Orientation.HORIZONTAL);
                break;
            // Same shape as type 10, but both addLine calls use 0.5 where type 10 uses 1/3 and
            // then 2/3.
            case 7:
                cutEqualParts(0, 3, CellLayout.Orientation.VERTICAL);
                addLine(2, CellLayout.Orientation.HORIZONTAL, 0.5f);
                cutEqualParts(1, 3, CellLayout.Orientation.HORIZONTAL);
                addLine(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                break;
            case 8:
                cutEqualParts(0, 3, CellLayout.Orientation.HORIZONTAL);
                cutEqualParts(2, 3, CellLayout.Orientation.VERTICAL);
                cutEqualParts(0, 3, CellLayout.Orientation.VERTICAL);
                break;
            // Type 10 mirrors this case's orientations, while type 24 keeps them and swaps the 1/3
            // and 2/3 fractions.
            case 9:
                cutEqualParts(0, 3, CellLayout.Orientation.HORIZONTAL);
                addLine(2, CellLayout.Orientation.VERTICAL, 1.0f / 3.0f);
                cutEqualParts(1, 3, CellLayout.Orientation.VERTICAL);
                addLine(0, CellLayout.Orientation.VERTICAL, 2.0f / 3.0f);
                break;
            case 10:
                cutEqualParts(0, 3, CellLayout.Orientation.VERTICAL);
                addLine(2, CellLayout.Orientation.HORIZONTAL, 1.0f / 3.0f);
                cutEqualParts(1, 3, CellLayout.Orientation.HORIZONTAL);
                addLine(0, CellLayout.Orientation.HORIZONTAL, 2.0f / 3.0f);
                break;
            // Type 12 swaps the orientation and the last two cutGrid arguments, so (1, 2) becomes
            // (2, 1).
            case 11:
                addLine(0, CellLayout.Orientation.HORIZONTAL, 2.0f / 3.0f);
                cutGrid(0, 1, 2);
                break;
            case 12:
                addLine(0, CellLayout.Orientation.VERTICAL, 2.0f / 3.0f);
                cutGrid(0, 2, 1);
                break;
            // One of only two types that call addCross; here both fractions are 1/3, and a cutGrid
            // on 3 follows.
            case 13:
                addCross(0, 1.0f / 3.0f, 1.0f / 3.0f);
                cutGrid(3, 1, 1);
                break;
            // Type 23 makes the same four calls with 2/3 instead of 1/3 and with the first
            // arguments of the two cutEqualParts calls swapped.
            case 14:
                addLine(0, CellLayout.Orientation.VERTICAL, 1.0f / 3.0f);
                cutEqualParts(1, 3, CellLayout.Orientation.HORIZONTAL);
                addLine(3, CellLayout.Orientation.VERTICAL, 0.5f);
                cutEqualParts(0, 3, CellLayout.Orientation.HORIZONTAL);
                break;
            // Starts with the same two calls as type 8, then replaces its last cut with vertical
            // addLine calls at 1/3 on 1 and 0.5 on 0.
            case 15:
                cutEqualParts(0, 3, CellLayout.Orientation.HORIZONTAL);
                cutEqualParts(2, 3, CellLayout.Orientation.VERTICAL);
                addLine(1, CellLayout.Orientation.VERTICAL, 1.0f / 3.0f);
                addLine(0, CellLayout.Orientation.VERTICAL, 0.5f);
                break;
            // addCross with 1/3 and 0.5, then three halves with first arguments 3, 4 and 1.
            case 16:
                addCross(0, 1.0f / 3.0f, 0.5f);
                addLine(3, CellLayout.Orientation.HORIZONTAL, 0.5f);
                addLine(4, CellLayout.Orientation.VERTICAL, 0.5f);
                addLine(1, CellLayout.Orientation.VERTICAL, 0.5f);
                break;
            // Four addLine calls alternate horizontal and vertical with first arguments 0 to 3,
            // the first at 1/3 and the rest at 0.5, and a vertical three-part cut on 0 ends the
            // case.
            case 17:
                addLine(0, CellLayout.Orientation.HORIZONTAL, 1.0f / 3.0f);
                addLine(1, CellLayout.Orientation.VERTICAL, 0.5f);
                addLine(2, CellLayout.Orientation.HORIZONTAL, 0.5f);
                addLine(3, CellLayout.Orientation.VERTICAL, 0.5f);
                cutEqualParts(0, 3, CellLayout.Orientation.VERTICAL);
                break;
            // Types 18 to 21 all open with a horizontal half on 0 and include vertical lines on 0
            // at 0.75 and then 1/3; here a cutGrid(1, 1, 1) sits between them.
            case 18:
                addLine(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                cutGrid(1, 1, 1);
                addLine(0, CellLayout.Orientation.VERTICAL, 0.75f);
                addLine(0, CellLayout.Orientation.VERTICAL, 1.0f / 3.0f);
                break;
            // Types 19 and 21 differ only in the fifth call's first argument, 2 here and 4 there.
            case 19:
                addLine(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                addLine(1, CellLayout.Orientation.VERTICAL, 0.5f);
                addLine(0, CellLayout.Orientation.VERTICAL, 0.75f);
                addLine(0, CellLayout.Orientation.VERTICAL, 1.0f / 3.0f);
                addLine(2, CellLayout.Orientation.HORIZONTAL, 0.5f);
                addLine(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                break;
            // Like type 19, but with an extra horizontal half on 1 in third place and without the
            // closing horizontal half on 0.
            case 20:
                addLine(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                addLine(1, CellLayout.Orientation.VERTICAL, 0.5f);
                addLine(1, CellLayout.Orientation.HORIZONTAL, 0.5f);
                addLine(0, CellLayout.Orientation.VERTICAL, 0.75f);
                addLine(0, CellLayout.Orientation.VERTICAL, 1.0f / 3.0f);
                addLine(2, CellLayout.Orientation.HORIZONTAL, 0.5f);
                break;
            case 21:
                addLine(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                addLine(1, CellLayout.Orientation.VERTICAL, 0.5f);
                addLine(0, CellLayout.Orientation.VERTICAL, 0.75f);
                addLine(0, CellLayout.Orientation.VERTICAL, 1.0f / 3.0f);
                addLine(4, CellLayout.Orientation.HORIZONTAL, 0.5f);
                addLine(0, CellLayout.Orientation.HORIZONTAL, 0.5f);
                break;
            // The only type using 0.6 and 0.4, and its horizontal three-part cut on 0 comes after
            // four addLine calls.
            case 22:
                addLine(0, CellLayout.Orientation.VERTICAL, 1.0f / 3.0f);
                addLine(1, CellLayout.Orientation.HORIZONTAL, 0.6f);
                addLine(2, CellLayout.Orientation.VERTICAL, 0.4f);
                addLine(1, CellLayout.Orientation.VERTICAL, 0.6f);
                cutEqualParts(0, 3, CellLayout.Orientation.HORIZONTAL);
                break;
            case 23:
                addLine(0, CellLayout.Orientation.VERTICAL, 2.0f / 3.0f);
                cutEqualParts(0, 3, CellLayout.Orientation.HORIZONTAL);
                addLine(3, CellLayout.Orientation.VERTICAL, 0.5f);
                cutEqualParts(1, 3, CellLayout.Orientation.HORIZONTAL);
                break;
            case 24:
                cutEqualParts(0, 3, CellLayout.Orientation.HORIZONTAL);
                addLine(2, CellLayout.Orientation.VERTICAL, 2.0f / 3.0f);
                cutEqualParts(1, 3, CellLayout.Orientation.VERTICAL);
                addLine(0, CellLayout.Orientation.VERTICAL, 1.0f / 3.0f);
                break;
            // Types 25 and 26 place a vertical line at 0.25 or 0.75 and then cutGrid on 1 or on 0
            // with (1, 2).
            case 25:
                addLine(0, CellLayout.Orientation.VERTICAL, 0.25f);
                cutGrid(1, 1, 2);
                break;
            case 26:
                addLine(0, CellLayout.Orientation.VERTICAL, 0.75f);
                cutGrid(0, 1, 2);
                break;
            // The horizontal counterparts of types 25 and 26 swap cutGrid's last two arguments to
            // (2, 1).
            case 27:
                addLine(0, CellLayout.Orientation.HORIZONTAL, 0.25f);
                cutGrid(1, 2, 1);
                break;
            case 28:
                addLine(0, CellLayout.Orientation.HORIZONTAL, 0.75f);
                cutGrid(0, 2, 1);
                break;
        }
    }
}
