/*
 * Binds the views of a frame library tile built from item_frame_lib. It uses the same ids as the
 * home frame tile but AppCompatImageView for imageVip and imageVipLabel. Both inflate overloads
 * end in the three-argument one, which inflates with parent supplying layout params, attaches on
 * request and hands the FrameLayout root to the private constructor. The constructor resolves all
 * seven children by id below the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.core.gscore.view.AspectRatioLayout;
import com.dorvetor.flowerframe.R;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding for R.layout.item_frame_lib (a frame tile of the frame library). */
public final class ItemFrameLibBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout flItem;
    public final FrameLayout flError;
    public final LinearLayout llVip;
    public final AppCompatImageView imageVip;
    public final ShapeableImageView imageView;
    public final AspectRatioLayout ratioLayout;
    public final AppCompatImageView imageVipLabel;

    private ItemFrameLibBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Each lookup skips the root itself and returns null for an id that is missing below it.
        this.flItem = ViewBindings.findChildViewById(rootView, R.id.flItem);
        this.flError = ViewBindings.findChildViewById(rootView, R.id.flError);
        this.llVip = ViewBindings.findChildViewById(rootView, R.id.llVip);
        this.imageVip = ViewBindings.findChildViewById(rootView, R.id.imageVip);
        this.imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        this.ratioLayout = ViewBindings.findChildViewById(rootView, R.id.ratioLayout);
        this.imageVipLabel = ViewBindings.findChildViewById(rootView, R.id.imageVipLabel);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemFrameLibBinding inflate(LayoutInflater inflater) {
        // A null parent means no layout params are built from the XML's layout_ attributes, and
        // with attach off nothing touches a parent.
        return inflate(inflater, null, false);
    }

    public static ItemFrameLibBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_frame_lib, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemFrameLibBinding((FrameLayout) root);
    }
}
