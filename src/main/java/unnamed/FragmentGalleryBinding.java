/*
 * Binds the gallery screen's count label and its list of selected items to a LinearLayout root.
 * inflate builds the view and hands it to bind, which also works on a view inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.fragment_gallery (GalleryFragment). */
public final class FragmentGalleryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvSelectedCount;
    public final RecyclerView rvSelected;

    private FragmentGalleryBinding(LinearLayout rootView, TextView tvSelectedCount, RecyclerView rvSelected) {
        this.rootView = rootView;
        this.tvSelectedCount = tvSelectedCount;
        this.rvSelected = rvSelected;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload. parent sets the root's layout params, and attachToParent
     * true adds the view, which needs a non-null parent.
     */
    public static FragmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGalleryBinding bind(View rootView) {
        // The root must be a LinearLayout, and each child lookup yields null for an id the layout
        // lacks.
        return new FragmentGalleryBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.tvSelectedCount),
                ViewBindings.findChildViewById(rootView, R.id.rvSelected));
    }
}
