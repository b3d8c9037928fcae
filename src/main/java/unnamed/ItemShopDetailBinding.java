/*
 * Binds one square item built from item_shop_detail, exposing its root and one icon image. inflate
 * inflates with parent supplying layout params, attaches only on request and hands the root, cast
 * to SquareLayout, to the private constructor. flRoot and getRoot are the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;
import com.dorvetor.photogridbuilder.customgallery.SquareLayout;

/** View binding for R.layout.item_shop_detail (one sticker or background of the pack detail). */
public final class ItemShopDetailBinding implements ViewBinding {
    private final SquareLayout rootView;
    public final SquareLayout flRoot;
    public final AppCompatImageView icon;

    private ItemShopDetailBinding(SquareLayout rootView) {
        this.rootView = rootView;
        this.flRoot = rootView;
        // icon is null if no view below the root carries that id.
        this.icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    }

    @Override
    public SquareLayout getRoot() {
        return rootView;
    }

    public static ItemShopDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shop_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemShopDetailBinding((SquareLayout) root);
    }
}
