/*
 * Binds a LinearLayout of ten text items, itemIndex0 through itemIndex9. inflate builds the tree
 * and passes it to bind. bind finds each item by id and passes the root and the ten TextViews to
 * the private constructor. bind also accepts a root that was inflated elsewhere, provided it is a
 * LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.view_scroll_collage_shop (ViewScrollCollageShop). */
public final class ViewScrollCollageShopBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The items are ten separate fields rather than an array, so code that reaches an item by its
     * number has to name each field itself.
     */
    public final TextView itemIndex0;
    public final TextView itemIndex1;
    public final TextView itemIndex2;
    public final TextView itemIndex3;
    public final TextView itemIndex4;
    public final TextView itemIndex5;
    public final TextView itemIndex6;
    public final TextView itemIndex7;
    public final TextView itemIndex8;
    public final TextView itemIndex9;

    /**
     * All ten item parameters are TextViews, so the compiler cannot catch a swap. This order and
     * bind's lookup order must stay the same.
     */
    private ViewScrollCollageShopBinding(LinearLayout rootView, TextView itemIndex0, TextView itemIndex1, TextView itemIndex2, TextView itemIndex3, TextView itemIndex4, TextView itemIndex5, TextView itemIndex6, TextView itemIndex7, TextView itemIndex8, TextView itemIndex9) {
        this.rootView = rootView;
        this.itemIndex0 = itemIndex0;
        this.itemIndex1 = itemIndex1;
        this.itemIndex2 = itemIndex2;
        this.itemIndex3 = itemIndex3;
        this.itemIndex4 = itemIndex4;
        this.itemIndex5 = itemIndex5;
        this.itemIndex6 = itemIndex6;
        this.itemIndex7 = itemIndex7;
        this.itemIndex8 = itemIndex8;
        this.itemIndex9 = itemIndex9;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewScrollCollageShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewScrollCollageShopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root gets the parent's layout params but is attached only through addView below, and
        // only when asked. Attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.view_scroll_collage_shop, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ViewScrollCollageShopBinding bind(View rootView) {
        // A missing id gives null for that item with no check. A view that is not a TextView
        // throws ClassCastException while binding.
        return new ViewScrollCollageShopBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.itemIndex0),
                ViewBindings.findChildViewById(rootView, R.id.itemIndex1),
                ViewBindings.findChildViewById(rootView, R.id.itemIndex2),
                ViewBindings.findChildViewById(rootView, R.id.itemIndex3),
                ViewBindings.findChildViewById(rootView, R.id.itemIndex4),
                ViewBindings.findChildViewById(rootView, R.id.itemIndex5),
                ViewBindings.findChildViewById(rootView, R.id.itemIndex6),
                ViewBindings.findChildViewById(rootView, R.id.itemIndex7),
                ViewBindings.findChildViewById(rootView, R.id.itemIndex8),
                ViewBindings.findChildViewById(rootView, R.id.itemIndex9));
    }
}
