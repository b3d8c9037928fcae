/*
 * Gives the photo picker fragment typed access to its toolbar and its two image-picker lists.
 * inflate builds the layout without a parent and passes the result to bind. bind casts it to
 * LinearLayout as the root and looks up the three children by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.customview.CustomToolbarV2;
import com.dorvetor.flowerframe.ui.customview.RecyclerViewImagePicker;

/** View binding for R.layout.picker_fragment (PhotoPickerFragment). */
public final class PickerFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CustomToolbarV2 toolbar;
    public final RecyclerViewImagePicker rvAlbum;
    public final RecyclerViewImagePicker rvAlbumDetail;

    private PickerFragmentBinding(LinearLayout rootView, CustomToolbarV2 toolbar, RecyclerViewImagePicker rvAlbum, RecyclerViewImagePicker rvAlbumDetail) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rvAlbum = rvAlbum;
        this.rvAlbumDetail = rvAlbumDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PickerFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent, the view is not attached anywhere and the XML root's layout
        // attributes get no LayoutParams here.
        return bind(inflater.inflate(R.layout.picker_fragment, null, false));
    }

    public static PickerFragmentBinding bind(View rootView) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException;
        // findChildViewById searches rootView's descendants for each id.
        return new PickerFragmentBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.rvAlbum),
                ViewBindings.findChildViewById(rootView, R.id.rvAlbumDetail));
    }
}
