/*
 * Cursor adapter that inflates a fixed layout for each new row view. The row layout and the
 * drop-down layout start as the same id and can be changed separately through their public fields.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutCursorAdapter extends v51 {
    public LayoutInflater inflater;
    public int viewLayoutId;
    public int dropDownLayoutId;

    public LayoutCursorAdapter(Context context, int layout, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        viewLayoutId = layout;
        dropDownLayoutId = layout;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View h(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies the layout params and the caller adds the
        // view itself.
        return inflater.inflate(viewLayoutId, parent, false);
    }

    @Override
    public View j(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(dropDownLayoutId, parent, false);
    }
}
