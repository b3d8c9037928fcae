/*
 * Holds the views of the file_info layout: inflate builds it and passes the root to bind, which
 * finds the name, size, resolution, date and path texts and the close button by id and keeps them
 * with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.file_info (DialogFactory.createFileInfoDialog). */
public final class FileInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvSize;
    public final TextView tvResolution;
    public final TextView tvDate;
    public final TextView tvPath;
    public final AppCompatButton btnClose;

    /**
     * Only bind calls this, so every field is set from one lookup pass over the root.
     */
    private FileInfoBinding(LinearLayout rootView, TextView tvName, TextView tvSize, TextView tvResolution, TextView tvDate, TextView tvPath, AppCompatButton btnClose) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvResolution = tvResolution;
        this.tvDate = tvDate;
        this.tvPath = tvPath;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so nothing turns the root's layout_ attributes into layout params.
     */
    public static FileInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FileInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflating rather than by the inflater, and parent must
        // be non-null when it is true.
        View root = inflater.inflate(R.layout.file_info, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FileInfoBinding bind(View rootView) {
        // findChildViewById returns null for an id the layout lacks, and that null is stored as it
        // is. The root itself must be a LinearLayout.
        return new FileInfoBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.tvName),
                ViewBindings.findChildViewById(rootView, R.id.tvSize),
                ViewBindings.findChildViewById(rootView, R.id.tvResolution),
                ViewBindings.findChildViewById(rootView, R.id.tvDate),
                ViewBindings.findChildViewById(rootView, R.id.tvPath),
                ViewBindings.findChildViewById(rootView, R.id.btnClose));
    }
}
