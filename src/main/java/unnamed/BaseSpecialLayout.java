package unnamed;

import android.content.Context;

import com.xiaopo.flying.puzzle.model.special.SpecialData;

import java.util.ArrayList;
import java.util.List;

/**
 * A template read from assets template_svg/template_N.json (TemplateLoader): its data names the
 * thumbnail, the mask, the canvas size and the number of photo cells. The cells are square
 * SpecialAreas laid out in rows across the canvas.
 */
public abstract class BaseSpecialLayout extends PuzzleLayout implements TemplateInfo {
    public final SpecialData specialData;

    public BaseSpecialLayout(Context context, SpecialData specialData) {
        super(context);
        this.specialData = specialData;
    }

    public abstract boolean isEnabled();

    @Override
    protected PuzzleArea createArea(float left, float top, float right, float bottom) {
        return new SpecialArea(left, top, right, bottom);
    }

    /** One cell per photo: ceil(sqrt(n)) columns, as many rows as needed, the last row centred. */
    public List<PuzzleArea> createLayoutInfo() {
        int count = Math.max(1, specialData.getNumber());
        int columns = (int) Math.ceil(Math.sqrt(count));
        int rows = (count + columns - 1) / columns;
        List<PuzzleArea> cells = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int inRow = Math.min(columns, count - row * columns);
            float offset = (columns - inRow) / (2f * columns);
            int col = i % columns;
            cells.add(createArea(offset + (float) col / columns, (float) row / rows,
                    offset + (float) (col + 1) / columns, (float) (row + 1) / rows));
        }
        return cells;
    }

    public void applyLayoutInfo(List<PuzzleArea> cells) {
        areas.clear();
        areas.addAll(cells);
    }

    public float getAspectRatio() {
        return specialData.getHeight() == 0f ? 1f : specialData.getWidth() / specialData.getHeight();
    }

    public String getName() {
        return specialData.getThumb();
    }

    public boolean isFeatured() {
        return specialData.isFeatured();
    }

    @Override
    public String getIndex() {
        return specialData.getMask();
    }

    /** Pro templates lock (1); the others are free (0). */
    @Override
    public int getLockMode() {
        return specialData.isPro() ? 1 : 0;
    }
}
