/*
 * Wraps a camera tile built from item_camera, keeping only its root because the code reads no
 * child view. inflate builds the tree and bind casts the root to SquareLayout; slCamera and
 * getRoot return that same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.flowerframe.R;
import com.dorvetor.photogridbuilder.customgallery.SquareLayout;

/** View binding for R.layout.item_camera (SelectedImageAdapter's camera tile). */
public final class ItemCameraBinding implements ViewBinding {
    private final SquareLayout rootView;
    public final SquareLayout slCamera;

    private ItemCameraBinding(SquareLayout rootView) {
        this.rootView = rootView;
        this.slCamera = rootView;
    }

    @Override
    public SquareLayout getRoot() {
        return rootView;
    }

    public static ItemCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_camera, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemCameraBinding bind(View rootView) {
        return new ItemCameraBinding((SquareLayout) rootView);
    }
}
