/*
 * Holds the views of a frame tile built from item_frame_home: ratioLayout, flItem, the imageView
 * preview, flError, and the llVip, imageVip and imageVipLabel views. The one-argument inflate
 * passes a null parent and no attach to the three-argument one. That method inflates, attaches on
 * request and calls bind, which casts the root and looks up the seven children by id for the
 * constructor to store. A root inflated elsewhere can also be passed straight to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.core.gscore.view.AspectRatioLayout;
import com.dorvetor.flowerframe.R;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding for R.layout.item_frame_home (FrameListAdapter frame tile). */
public final class ItemFrameHomeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AspectRatioLayout ratioLayout;
    public final FrameLayout flItem;
    public final ShapeableImageView imageView;
    public final FrameLayout flError;
    public final LinearLayout llVip;
    public final ImageView imageVip;
    public final ImageView imageVipLabel;

    private ItemFrameHomeBinding(FrameLayout rootView, AspectRatioLayout ratioLayout, FrameLayout flItem, ShapeableImageView imageView, FrameLayout flError, LinearLayout llVip, ImageView imageVip, ImageView imageVipLabel) {
        this.rootView = rootView;
        this.ratioLayout = ratioLayout;
        this.flItem = flItem;
        this.imageView = imageView;
        this.flError = flError;
        this.llVip = llVip;
        this.imageVip = imageVip;
        this.imageVipLabel = imageVipLabel;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemFrameHomeBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to make layout params from, so the
        // root's layout_ attributes in the XML are not turned into layout params.
        return inflate(inflater, null, false);
    }

    public static ItemFrameHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_frame_home, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemFrameHomeBinding bind(View rootView) {
        // The root must be a FrameLayout. A missing child id gives a null field, and a child whose
        // class differs from its parameter's type throws ClassCastException here.
        return new ItemFrameHomeBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.ratioLayout),
                ViewBindings.findChildViewById(rootView, R.id.flItem),
                ViewBindings.findChildViewById(rootView, R.id.imageView),
                ViewBindings.findChildViewById(rootView, R.id.flError),
                ViewBindings.findChildViewById(rootView, R.id.llVip),
                ViewBindings.findChildViewById(rootView, R.id.imageVip),
                ViewBindings.findChildViewById(rootView, R.id.imageVipLabel));
    }
}
