/*
 * Chooses an SVG template and a cell-splitting layout by index. The constructor maps the index to
 * a template file path. applyLayout replays a fixed sequence of grid, equal and ratio splits
 * chosen by getLayoutIndex. Each split names a cell by index, so later calls act on cells produced
 * by earlier ones, and the call order within a case must be kept.
 */
package unnamed;

import android.content.Context;

import unnamed.CellLayout.Orientation;

public final class Template9Layout extends BaseTemplateLayout {

  /**
   * Path of the SVG template, set in the constructor and returned unchanged by getTemplatePath.
   */
  public String templatePath;

  public Template9Layout(Context context, int index) {
    super(context, index);
    // The st_1 path is the fallback: index 0 and any index outside 1 to 23 keep it. An index n in
    // that range gets st_(n+1), so 5 gives template_9_st_6.svg and 23 gives template_9_st_24.svg.
    templatePath = "template/template_9_st_1.svg";
    switch (index) {
      case 1:
        templatePath = "template/template_9_st_2.svg";
        break;
      case 2:
        templatePath = "template/template_9_st_3.svg";
        break;
      case 3:
        templatePath = "template/template_9_st_4.svg";
        break;
      case 4:
        templatePath = "template/template_9_st_5.svg";
        break;
      case 5:
        templatePath = "template/template_9_st_6.svg";
        break;
      case 6:
        templatePath = "template/template_9_st_7.svg";
        break;
      case 7:
        templatePath = "template/template_9_st_8.svg";
        break;
      case 8:
        templatePath = "template/template_9_st_9.svg";
        break;
      case 9:
        templatePath = "template/template_9_st_10.svg";
        break;
      case 10:
        templatePath = "template/template_9_st_11.svg";
        break;
      case 11:
        templatePath = "template/template_9_st_12.svg";
        break;
      case 12:
        templatePath = "template/template_9_st_13.svg";
        break;
      case 13:
        templatePath = "template/template_9_st_14.svg";
        break;
      case 14:
        templatePath = "template/template_9_st_15.svg";
        break;
      case 15:
        templatePath = "template/template_9_st_16.svg";
        break;
      case 16:
        templatePath = "template/template_9_st_17.svg";
        break;
      case 17:
        templatePath = "template/template_9_st_18.svg";
        break;
      case 18:
        templatePath = "template/template_9_st_19.svg";
        break;
      case 19:
        templatePath = "template/template_9_st_20.svg";
        break;
      case 20:
        templatePath = "template/template_9_st_21.svg";
        break;
      case 21:
        templatePath = "template/template_9_st_22.svg";
        break;
      case 22:
        templatePath = "template/template_9_st_23.svg";
        break;
      case 23:
        templatePath = "template/template_9_st_24.svg";
        break;
    }
  }

  @Override
  public String getTemplatePath() {
    return templatePath;
  }

  /**
   * Cases 0 to 25 each run their own split sequence. Any other index falls to the empty default
   * and leaves the layout as it was.
   */
  @Override
  public void applyLayout() {
    int i = getLayoutIndex();
    switch (i) {
      case 0:
        splitGrid(0, 2, 2);
        return;
      case 1:
        splitEqually(0, 3, Orientation.VERTICAL);
        splitEqually(2, 4, Orientation.HORIZONTAL);
        splitEqually(0, 4, Orientation.HORIZONTAL);
        return;
      case 2:
        // Two splits in a row on cell 0, first at 0.75 and then at 0.33333334, which is 1/3 as a
        // float. Cases 3 to 6 repeat this 0.75 then one-third pair on other cells and
        // orientations.
        splitCell(0, Orientation.HORIZONTAL, 0.75f);
        splitCell(0, Orientation.HORIZONTAL, 0.33333334f);
        splitEqually(2, 4, Orientation.VERTICAL);
        splitEqually(0, 4, Orientation.VERTICAL);
        return;
      case 3:
        // Case 4 is this sequence with every HORIZONTAL and VERTICAL swapped, so a change here
        // usually needs the matching change there.
        splitCell(0, Orientation.HORIZONTAL, 0.75f);
        splitCell(0, Orientation.HORIZONTAL, 0.33333334f);
        splitEqually(2, 3, Orientation.VERTICAL);
        splitCell(1, Orientation.VERTICAL, 0.75f);
        splitCell(1, Orientation.VERTICAL, 0.33333334f);
        splitEqually(0, 3, Orientation.VERTICAL);
        return;
      case 4:
        splitCell(0, Orientation.VERTICAL, 0.75f);
        splitCell(0, Orientation.VERTICAL, 0.33333334f);
        splitEqually(2, 3, Orientation.HORIZONTAL);
        splitCell(1, Orientation.HORIZONTAL, 0.75f);
        splitCell(1, Orientation.HORIZONTAL, 0.33333334f);
        splitEqually(0, 3, Orientation.HORIZONTAL);
        return;
      case 5:
        // Case 6 mirrors this case call for call, with orientations swapped.
        splitEqually(0, 3, Orientation.VERTICAL);
        splitCell(2, Orientation.HORIZONTAL, 0.75f);
        splitCell(2, Orientation.HORIZONTAL, 0.33333334f);
        splitEqually(1, 3, Orientation.HORIZONTAL);
        splitCell(0, Orientation.HORIZONTAL, 0.75f);
        splitCell(0, Orientation.HORIZONTAL, 0.33333334f);
        return;
      case 6:
        splitEqually(0, 3, Orientation.HORIZONTAL);
        splitCell(2, Orientation.VERTICAL, 0.75f);
        splitCell(2, Orientation.VERTICAL, 0.33333334f);
        splitEqually(1, 3, Orientation.VERTICAL);
        splitCell(0, Orientation.VERTICAL, 0.75f);
        splitCell(0, Orientation.VERTICAL, 0.33333334f);
        return;
      case 7:
        // Cases 7, 20 and 22 share one shape: split cell 0 once, then splitGrid(1, 1, 3) on cell
        // 1. They differ only in ratio (0.5, 0.33333334, 0.25) and, for case 22, orientation.
        splitCell(0, Orientation.HORIZONTAL, 0.5f);
        splitGrid(1, 1, 3);
        return;
      case 8:
        splitCell(0, Orientation.HORIZONTAL, 0.5f);
        splitGrid(1, 1, 2);
        splitCell(0, Orientation.VERTICAL, 0.6666667f);
        splitCell(1, Orientation.HORIZONTAL, 0.5f);
        return;
      case 9:
        splitCell(0, Orientation.HORIZONTAL, 0.6666667f);
        splitEqually(1, 4, Orientation.VERTICAL);
        splitCell(0, Orientation.VERTICAL, 0.75f);
        splitCell(1, Orientation.HORIZONTAL, 0.5f);
        splitCell(0, Orientation.VERTICAL, 0.33333334f);
        splitCell(0, Orientation.HORIZONTAL, 0.5f);
        return;
      case 10:
        splitEqually(0, 3, Orientation.HORIZONTAL);
        splitEqually(2, 4, Orientation.VERTICAL);
        splitEqually(1, 3, Orientation.VERTICAL);
        splitEqually(0, 2, Orientation.VERTICAL);
        return;
      case 11:
        // After the grid split, cells 5, 2 and 1 are halved in that descending order; reordering
        // these calls changes which cells each index refers to.
        splitGrid(0, 2, 1);
        splitCell(5, Orientation.VERTICAL, 0.5f);
        splitCell(2, Orientation.VERTICAL, 0.5f);
        splitCell(1, Orientation.VERTICAL, 0.5f);
        return;
      case 12:
        splitGrid(0, 1, 1);
        splitGrid(3, 1, 1);
        splitCell(0, Orientation.HORIZONTAL, 0.5f);
        splitCell(0, Orientation.VERTICAL, 0.5f);
        return;
      case 13:
        splitEqually(0, 3, Orientation.HORIZONTAL);
        splitEqually(2, 4, Orientation.VERTICAL);
        splitCell(1, Orientation.VERTICAL, 0.5f);
        splitEqually(0, 3, Orientation.VERTICAL);
        return;
      case 14:
        splitEqually(0, 3, Orientation.HORIZONTAL);
        splitCell(2, Orientation.VERTICAL, 0.6f);
        splitCell(2, Orientation.VERTICAL, 0.5f);
        splitEqually(1, 3, Orientation.VERTICAL);
        splitCell(0, Orientation.VERTICAL, 0.75f);
        splitCell(0, Orientation.VERTICAL, 0.5f);
        return;
      case 15:
        splitEqually(0, 3, Orientation.VERTICAL);
        splitCell(2, Orientation.HORIZONTAL, 0.7f);
        splitCell(2, Orientation.HORIZONTAL, 0.6f);
        splitEqually(1, 3, Orientation.HORIZONTAL);
        splitCell(0, Orientation.HORIZONTAL, 0.6f);
        splitCell(0, Orientation.HORIZONTAL, 0.5f);
        return;
      case 16:
        // splitGrid(0, 1, 1) runs both first and last, so the second call acts on whatever cell
        // holds index 0 after the two middle splits.
        splitGrid(0, 1, 1);
        splitCell(3, Orientation.HORIZONTAL, 0.5f);
        splitCell(4, Orientation.VERTICAL, 0.5f);
        splitGrid(0, 1, 1);
        return;
      case 17:
        splitGrid(0, 1, 1);
        splitGrid(3, 1, 1);
        splitCell(2, Orientation.HORIZONTAL, 0.5f);
        splitCell(5, Orientation.VERTICAL, 0.5f);
        return;
      case 18:
        // Cases 18 and 21 both cut cell 0 at 0.25, then grid-split cell 1, with arguments 2, 1
        // here and 3, 1 in case 21.
        splitCell(0, Orientation.HORIZONTAL, 0.25f);
        splitGrid(1, 2, 1);
        splitEqually(0, 3, Orientation.VERTICAL);
        return;
      case 19:
        // The only case using splitCellByRatio, which takes a cell and a ratio but no orientation.
        splitCellByRatio(0, 0.25f);
        splitCellByRatio(3, 0.6666667f);
        splitCell(2, Orientation.HORIZONTAL, 0.6666667f);
        splitCell(1, Orientation.VERTICAL, 0.6666667f);
        return;
      case 20:
        splitCell(0, Orientation.HORIZONTAL, 0.33333334f);
        splitGrid(1, 1, 3);
        return;
      case 21:
        splitCell(0, Orientation.HORIZONTAL, 0.25f);
        splitGrid(1, 3, 1);
        return;
      case 22:
        splitCell(0, Orientation.VERTICAL, 0.25f);
        splitGrid(1, 1, 3);
        return;
      case 23:
        // 0.42857143 is 3/7 as a float; it cuts the cell left by the earlier 0.7 split, so these
        // two ratios go together.
        splitCell(0, Orientation.HORIZONTAL, 0.7f);
        splitEqually(1, 3, Orientation.VERTICAL);
        splitCell(0, Orientation.HORIZONTAL, 0.42857143f);
        splitEqually(1, 3, Orientation.VERTICAL);
        splitEqually(0, 3, Orientation.VERTICAL);
        return;
      case 24:
        // After a 3 by 3 grid split, setCellOrder gets nine indices from 3 up to 15 in ascending
        // order.
        splitGrid(0, 3, 3);
        setCellOrder(CollectionIndex.of(new Integer[] {3, 6, 7, 9, 11, 12, 13, 14, 15}));
        return;
      case 25:
        // The longest sequence, with eleven splits and fixed float ratios such as 0.1764706 (3/17)
        // and 0.3888889 (7/18). Each ratio applies to the piece left by the previous split on that
        // cell, so changing one shifts every later cell.
        splitCell(0, Orientation.HORIZONTAL, 0.75f);
        splitEqually(1, 4, Orientation.VERTICAL);
        splitCell(0, Orientation.HORIZONTAL, 0.6666667f);
        splitCell(1, Orientation.VERTICAL, 0.8f);
        splitCell(1, Orientation.VERTICAL, 0.25f);
        splitCell(0, Orientation.HORIZONTAL, 0.5f);
        splitCell(1, Orientation.VERTICAL, 0.85f);
        splitCell(1, Orientation.VERTICAL, 0.1764706f);
        splitEqually(2, 3, Orientation.VERTICAL);
        splitCell(0, Orientation.VERTICAL, 0.72f);
        splitCell(0, Orientation.VERTICAL, 0.3888889f);
        setCellOrder(CollectionIndex.of(new Integer[] {1, 4, 5, 6, 9, 11, 12, 13, 14}));
        return;
      default:
    }
  }
}
