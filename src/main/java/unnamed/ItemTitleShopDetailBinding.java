/*
 * Binds the title row built from item_title_shop_detail: flShopError, a logo image, and the name
 * and number text views. inflate builds the tree with parent supplying layout params and attaches
 * it on request. It then passes the LinearLayout root to the private constructor, which resolves
 * the four children itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding for R.layout.item_title_shop_detail (the pack detail's title row: logo, name, count). */
public final class ItemTitleShopDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout flShopError;
    public final ShapeableImageView imageShopLogo;
    public final AppCompatTextView tvNameShopCategory;
    public final AppCompatTextView tvNumberShopCategory;

    private ItemTitleShopDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches below the root only and returns null for an id not found. A view
        // whose class differs from the field's type throws ClassCastException.
        this.flShopError = ViewBindings.findChildViewById(rootView, R.id.flShopError);
        this.imageShopLogo = ViewBindings.findChildViewById(rootView, R.id.imageShopLogo);
        this.tvNameShopCategory = ViewBindings.findChildViewById(rootView, R.id.tvNameShopCategory);
        this.tvNumberShopCategory = ViewBindings.findChildViewById(rootView, R.id.tvNumberShopCategory);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTitleShopDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_title_shop_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemTitleShopDetailBinding((LinearLayout) root);
    }
}
