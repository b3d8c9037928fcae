/*
 * Binds one row built from item_vip: an image and a text on a LinearLayout root. inflate inflates
 * with parent supplying layout params, attaches on request and looks up both children for the
 * constructor, which only stores them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.item_vip (one benefit of the paywall's list). */
public final class ItemVipBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageVip;
    public final TextView tvVip;

    private ItemVipBinding(LinearLayout rootView, ImageView imageVip, TextView tvVip) {
        this.rootView = rootView;
        this.imageVip = imageVip;
        this.tvVip = tvVip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vip, parent, false);
        if (attachToParent) parent.addView(root);
        // The casts fix the generic return type. A child of another class throws
        // ClassCastException, and a missing id passes null.
        return new ItemVipBinding((LinearLayout) root,
                (ImageView) ViewBindings.findChildViewById(root, R.id.imageVip),
                (TextView) ViewBindings.findChildViewById(root, R.id.tvVip));
    }
}
