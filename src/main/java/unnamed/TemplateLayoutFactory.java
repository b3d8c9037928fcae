package unnamed;

import android.content.Context;

/**
 * Picks the template layout for a number of photos and a style (the index of the layout in
 * LayoutView's list). Counts without a template class of their own get an even grid.
 */
public final class TemplateLayoutFactory {
    private TemplateLayoutFactory() {
    }

    /** How many styles the layout list offers for this many photos. */
    public static int styleCount(int photoCount) {
        switch (photoCount) {
            case 2:
            case 3:
                return 17;
            case 4:
                return 36;
            case 5:
                return 37;
            case 7:
                return 29;
            case 9:
                return 26;
            case 17:
                return 18;
            case 18:
                return 14;
            default:
                return 1;
        }
    }

    /** The layout, built (its cells made) but not yet given bounds. */
    public static BaseTemplateLayout create(Context context, int photoCount, int style) {
        BaseTemplateLayout layout;
        switch (photoCount) {
            case 2:
                layout = new TemplateTwoLayout(context, style);
                break;
            case 3:
                layout = new StripeTemplateLayout(context, style);
                break;
            case 4:
                layout = new SvgTemplateLayout2(context, style);
                break;
            case 5:
                layout = new CellLayoutTemplate(context, style);
                break;
            case 7:
                layout = new TemplateSvgLayout(context, style);
                break;
            case 9:
                layout = new Template9Layout(context, style);
                break;
            case 17:
                layout = new SvgTemplateLayout(context, style);
                break;
            case 18:
                layout = new TemplateLayoutFilter(context, style);
                break;
            default:
                layout = new GridLayout(context, photoCount);
                break;
        }
        layout.build();
        return layout;
    }

    /** Rows of near-equal cells: round(sqrt(n)) rows, the first rows taking the extra cells. */
    static final class GridLayout extends BaseTemplateLayout {
        private final int count;

        GridLayout(Context context, int count) {
            super(context, 0);
            this.count = Math.max(1, count);
        }

        @Override
        public void applyLayout() {
            int rows = Math.max(1, Math.round((float) Math.sqrt(count)));
            splitEqually(0, rows, CellLayout.Orientation.HORIZONTAL);
            // Split from the last row, so the indexes of the rows still to split do not move.
            for (int row = rows - 1; row >= 0; row--) {
                int inRow = count / rows + (row < count % rows ? 1 : 0);
                if (inRow > 1) splitEqually(row, inRow, CellLayout.Orientation.VERTICAL);
            }
        }

        @Override
        public String getTemplatePath() {
            return "template/template_grid.svg";
        }
    }
}
