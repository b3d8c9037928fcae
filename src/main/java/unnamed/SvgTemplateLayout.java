/*
 * Picks one of eighteen SVG template assets from the index passed to the constructor. In
 * applyLayout, it adjusts the template's items through the inherited setPercent, connect, setSpan,
 * setRatio and setWeight calls. The constructor stores the chosen path in svgPath, which
 * getTemplatePath returns. applyLayout reads the index through getLayoutIndex() rather than from
 * svgPath. Each case of applyLayout issues its own fixed sequence of calls, and index values
 * outside 0 to 17 change nothing.
 */
package unnamed;

import android.content.Context;

import unnamed.CellLayout.Orientation;

public final class SvgTemplateLayout extends BaseTemplateLayout {

    /**
     * The asset path chosen once in the constructor; the field is public and not final, so any
     * later assignment changes what getTemplatePath returns.
     */
    public String svgPath;

    public SvgTemplateLayout(Context context, int i) {
        super(context, i);
        String str;
        // Indexes 1 to 17 map to st_ followed by i plus one, so 4 gives template_17_st_5.svg.
        // Index 0, negative values and anything above 17 all fall to the default, st_1.
        switch (i) {
            case 1:
                str = "template/template_17_st_2.svg";
                break;
            case 2:
                str = "template/template_17_st_3.svg";
                break;
            case 3:
                str = "template/template_17_st_4.svg";
                break;
            case 4:
                str = "template/template_17_st_5.svg";
                break;
            case 5:
                str = "template/template_17_st_6.svg";
                break;
            case 6:
                str = "template/template_17_st_7.svg";
                break;
            case 7:
                str = "template/template_17_st_8.svg";
                break;
            case 8:
                str = "template/template_17_st_9.svg";
                break;
            case 9:
                str = "template/template_17_st_10.svg";
                break;
            case 10:
                str = "template/template_17_st_11.svg";
                break;
            case 11:
                str = "template/template_17_st_12.svg";
                break;
            case 12:
                str = "template/template_17_st_13.svg";
                break;
            case 13:
                str = "template/template_17_st_14.svg";
                break;
            case 14:
                str = "template/template_17_st_15.svg";
                break;
            case 15:
                str = "template/template_17_st_16.svg";
                break;
            case 16:
                str = "template/template_17_st_17.svg";
                break;
            case 17:
                str = "template/template_17_st_18.svg";
                break;
            default:
                str = "template/template_17_st_1.svg";
                break;
        }
        this.svgPath = str;
    }

    @Override
    public void applyLayout() {
        // Every case declares its Orientation locals under distinct names, because all cases share
        // one switch block scope. Each case ends with return, so none falls through into the next.
        switch (getLayoutIndex()) {
            // Sets horizontal fractions 0.2 and 0.75 on items 0 and 1, and vertical fractions 0.2
            // and 0.75 on items 5 and 6. It also makes vertical links connect(0, 5) and connect(6,
            // 5) and horizontal links connect(5, 3) and connect(7, 3).
            case 0:
                Orientation orientation = Orientation.HORIZONTAL;
                setPercent(0, orientation, 0.2f);
                setPercent(1, orientation, 0.75f);
                Orientation orientation2 = Orientation.VERTICAL;
                connect(0, 5, orientation2);
                connect(6, 5, orientation2);
                setPercent(5, orientation2, 0.2f);
                setPercent(6, orientation2, 0.75f);
                connect(5, 3, orientation);
                connect(7, 3, orientation);
                return;
            // 0.33333334f and 0.6666667f are the float values nearest one third and two thirds.
            // This case makes one horizontal one-third setting on item 0 and one setSpan(1, 3, 3).
            case 1:
                setPercent(0, Orientation.HORIZONTAL, 0.33333334f);
                setSpan(1, 3, 3);
                return;
            // Mixes setPercent on items 0, 1, 2, 3 and 8 with vertical links from 2 and 12 to 3, a
            // horizontal link from 1 to 4, and setSpan(5, 1, 1).
            case 2:
                Orientation orientation3 = Orientation.VERTICAL;
                setPercent(0, orientation3, 0.5f);
                Orientation orientation4 = Orientation.HORIZONTAL;
                setPercent(0, orientation4, 0.4f);
                setPercent(2, orientation4, 0.33333334f);
                connect(2, 3, orientation3);
                setSpan(5, 1, 1);
                connect(1, 4, orientation4);
                setPercent(1, orientation3, 0.33333334f);
                setPercent(3, orientation3, 0.6666667f);
                setPercent(8, orientation3, 0.33333334f);
                connect(12, 3, orientation3);
                return;
            // One of the two cases that use setRatio, on items 0 and 3. The remaining steps are
            // one vertical link from 1 to 4 and half or two-thirds fractions on items 5 to 14.
            case 3:
                setRatio(0, 0.25f, 0.2f);
                setRatio(3, 0.6666667f, 0.5f);
                Orientation orientation5 = Orientation.VERTICAL;
                connect(1, 4, orientation5);
                Orientation orientation6 = Orientation.HORIZONTAL;
                setPercent(5, orientation6, 0.6666667f);
                setPercent(5, orientation6, 0.5f);
                setPercent(9, orientation6, 0.5f);
                setPercent(7, orientation5, 0.5f);
                setPercent(8, orientation6, 0.5f);
                setPercent(12, orientation5, 0.5f);
                setPercent(14, orientation5, 0.5f);
                return;
            // The other setRatio case, applied twice to item 0. It also makes a vertical link from
            // 2 to 4 and sets fractions on items 0, 1, 2 and 8.
            case 4:
                setRatio(0, 0.6666667f, 0.8f);
                Orientation orientation7 = Orientation.VERTICAL;
                connect(2, 4, orientation7);
                Orientation orientation8 = Orientation.HORIZONTAL;
                setPercent(1, orientation8, 0.5f);
                setPercent(1, orientation8, 0.5f);
                setRatio(0, 0.5f, 0.25f);
                setPercent(0, orientation8, 0.5f);
                setPercent(1, orientation7, 0.6666667f);
                setPercent(2, orientation8, 0.5f);
                setPercent(8, orientation7, 0.33333334f);
                setPercent(8, orientation8, 0.5f);
                return;
            // Sets fractions on items 0, 1, 2, 3, 7, 9 and 10. It also calls setSpan(0, 1, 1) and
            // ends with the vertical link connect(12, 5).
            case 5:
                Orientation orientation9 = Orientation.HORIZONTAL;
                setPercent(0, orientation9, 0.4f);
                setPercent(1, orientation9, 0.6666667f);
                Orientation orientation10 = Orientation.VERTICAL;
                setPercent(0, orientation10, 0.4f);
                setSpan(0, 1, 1);
                setPercent(2, orientation10, 0.5f);
                setPercent(3, orientation9, 0.5f);
                setPercent(7, orientation10, 0.33333334f);
                setPercent(7, orientation10, 0.5f);
                setPercent(9, orientation10, 0.6666667f);
                setPercent(10, orientation9, 0.5f);
                connect(12, 5, orientation10);
                return;
            // Its first eight calls match case 7: fractions on items 0 to 3, then connect(1, 3)
            // vertically and connect(4, 3) horizontally. It differs only in ending with setSpan(8,
            // 1, 2) and a vertical half on item 14.
            case 6:
                Orientation orientation11 = Orientation.VERTICAL;
                setPercent(0, orientation11, 0.33333334f);
                Orientation orientation12 = Orientation.HORIZONTAL;
                setPercent(0, orientation12, 0.25f);
                setPercent(2, orientation12, 0.25f);
                setPercent(3, orientation12, 0.6666667f);
                setPercent(2, orientation11, 0.5f);
                setPercent(1, orientation12, 0.2f);
                connect(1, 3, orientation11);
                connect(4, 3, orientation12);
                setSpan(8, 1, 2);
                setPercent(14, orientation11, 0.5f);
                return;
            // Shares case 6's first eight calls, then adds a vertical half on item 4, setSpan(9,
            // 1, 1) and the vertical link connect(13, 3).
            case 7:
                Orientation orientation13 = Orientation.VERTICAL;
                setPercent(0, orientation13, 0.33333334f);
                Orientation orientation14 = Orientation.HORIZONTAL;
                setPercent(0, orientation14, 0.25f);
                setPercent(2, orientation14, 0.25f);
                setPercent(3, orientation14, 0.6666667f);
                setPercent(2, orientation13, 0.5f);
                setPercent(1, orientation14, 0.2f);
                connect(1, 3, orientation13);
                connect(4, 3, orientation14);
                setPercent(4, orientation13, 0.5f);
                setSpan(9, 1, 1);
                connect(13, 3, orientation13);
                return;
            // Sets a horizontal 0.6 on item 0 and setSpan(1, 1, 4), followed by vertical fractions
            // on item 0 and horizontal links from items 0 and 2 to item 3.
            case 8:
                Orientation orientation15 = Orientation.HORIZONTAL;
                setPercent(0, orientation15, 0.6f);
                setSpan(1, 1, 4);
                Orientation orientation16 = Orientation.VERTICAL;
                setPercent(0, orientation16, 0.8f);
                setPercent(0, orientation16, 0.25f);
                connect(0, 3, orientation15);
                connect(2, 3, orientation15);
                return;
            // Identical to case 10 except for the last call, which is setSpan(7, 2, 1) here and
            // setSpan(1, 2, 1) there.
            case 9:
                Orientation orientation17 = Orientation.VERTICAL;
                setPercent(0, orientation17, 0.25f);
                setPercent(1, orientation17, 0.6666667f);
                Orientation orientation18 = Orientation.HORIZONTAL;
                setPercent(1, orientation18, 0.5f);
                connect(0, 5, orientation18);
                connect(2, 5, orientation18);
                setSpan(7, 2, 1);
                return;
            case 10:
                Orientation orientation19 = Orientation.VERTICAL;
                setPercent(0, orientation19, 0.25f);
                setPercent(1, orientation19, 0.6666667f);
                Orientation orientation20 = Orientation.HORIZONTAL;
                setPercent(1, orientation20, 0.5f);
                connect(0, 5, orientation20);
                connect(2, 5, orientation20);
                setSpan(1, 2, 1);
                return;
            // Mirrors case 1 with two thirds in place of one third, and spans item 0 instead of
            // item 1.
            case 11:
                setPercent(0, Orientation.HORIZONTAL, 0.6666667f);
                setSpan(0, 3, 3);
                return;
            // Cases 12, 13 and 14 all begin with a horizontal connect(0, 3) and setSpan(2, 1, 3).
            // This case only adds setSpan(0, 1, 3).
            case 12:
                connect(0, 3, Orientation.HORIZONTAL);
                setSpan(2, 1, 3);
                setSpan(0, 1, 3);
                return;
            // After the shared opening, sets vertical fractions on items 1 and 2 and narrows item
            // 0's span to setSpan(0, 1, 2).
            case 13:
                connect(0, 3, Orientation.HORIZONTAL);
                setSpan(2, 1, 3);
                Orientation orientation21 = Orientation.VERTICAL;
                setPercent(1, orientation21, 0.25f);
                setPercent(2, orientation21, 0.6666667f);
                setSpan(0, 1, 2);
                return;
            // Like case 13, except that item 1 gets a horizontal half in place of item 2's
            // vertical two-thirds.
            case 14:
                Orientation orientation22 = Orientation.HORIZONTAL;
                connect(0, 3, orientation22);
                setSpan(2, 1, 3);
                Orientation orientation23 = Orientation.VERTICAL;
                setPercent(1, orientation23, 0.25f);
                setPercent(1, orientation22, 0.5f);
                setSpan(0, 1, 2);
                return;
            // The only case that calls setWeight, giving item 1 a weight of 0.5. Besides that, it
            // makes one vertical link from 2 to 5 and sets fractions on items 0, 1 and 2.
            case 15:
                Orientation orientation24 = Orientation.HORIZONTAL;
                setPercent(0, orientation24, 0.6666667f);
                setPercent(0, orientation24, 0.6f);
                Orientation orientation25 = Orientation.VERTICAL;
                connect(2, 5, orientation25);
                setPercent(1, orientation25, 0.8f);
                setPercent(1, orientation25, 0.5f);
                setPercent(1, orientation25, 0.5f);
                setPercent(2, orientation24, 0.5f);
                setPercent(0, orientation25, 0.6f);
                setWeight(1, 0.5f);
                setPercent(0, orientation25, 0.33333334f);
                setPercent(0, orientation24, 0.5f);
                return;
            // Consists only of setPercent calls, sixteen of them, on items 0 to 5 in both
            // orientations.
            case 16:
                Orientation orientation26 = Orientation.VERTICAL;
                setPercent(0, orientation26, 0.33333334f);
                Orientation orientation27 = Orientation.HORIZONTAL;
                setPercent(1, orientation27, 0.5f);
                setPercent(2, orientation27, 0.25f);
                setPercent(3, orientation26, 0.6f);
                setPercent(4, orientation27, 0.5f);
                setPercent(3, orientation27, 0.33333334f);
                setPercent(3, orientation26, 0.5f);
                setPercent(2, orientation26, 0.3f);
                setPercent(3, orientation26, 0.6f);
                setPercent(1, orientation27, 0.4f);
                setPercent(1, orientation26, 0.6f);
                setPercent(1, orientation26, 0.5f);
                setPercent(0, orientation27, 0.75f);
                setPercent(0, orientation27, 0.6f);
                setPercent(0, orientation27, 0.6f);
                setPercent(5, orientation26, 0.5f);
                return;
            // Sets fractions on items 0, 1 and 2, calls setSpan(1, 1, 3), and ends with the
            // vertical link connect(0, 4).
            case 17:
                Orientation orientation28 = Orientation.HORIZONTAL;
                setPercent(0, orientation28, 0.75f);
                setSpan(1, 1, 3);
                setPercent(0, orientation28, 0.33333334f);
                Orientation orientation29 = Orientation.VERTICAL;
                setPercent(1, orientation29, 0.75f);
                setPercent(2, orientation28, 0.5f);
                setPercent(1, orientation29, 0.33333334f);
                setPercent(1, orientation28, 0.5f);
                connect(0, 4, orientation29);
                return;
            // Indexes outside 0 to 17 leave the inherited layout untouched.
            default:
                return;
        }
    }

    /**
     * Returns svgPath as the constructor set it, for example template_17_st_1.svg for index 0.
     */
    @Override
    public String getTemplatePath() {
        return this.svgPath;
    }
}
