/*
 * Binds the tile built from item_more_frame, whose only looked-up child is the tvMoreFrame text
 * view. The one-argument inflate delegates with a null parent and no attach. The three-argument
 * one inflates, attaches on request and calls bind, which casts the root to FrameLayout and finds
 * tvMoreFrame below it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.item_more_frame (FrameListAdapter More tile). */
public final class ItemMoreFrameBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatTextView tvMoreFrame;

    private ItemMoreFrameBinding(FrameLayout rootView, AppCompatTextView tvMoreFrame) {
        this.rootView = rootView;
        this.tvMoreFrame = tvMoreFrame;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemMoreFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMoreFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_more_frame, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemMoreFrameBinding bind(View rootView) {
        // tvMoreFrame is null if the id is absent below the root, since findChildViewById never
        // matches the root itself.
        return new ItemMoreFrameBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.tvMoreFrame));
    }
}
