/*
 * Holds the shop screen's views: a TabLayout over a FrameLayout container, under a LinearLayout
 * root. Unlike most of the bindings here, it has no bind method and no overload that takes a
 * parent, so inflate casts the root and finds both views itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for R.layout.activity_shop (ShopActivity: tabs over the page container). */
public final class ActivityShopBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabShop;
    public final FrameLayout containerShop;

    private ActivityShopBinding(LinearLayout rootView, TabLayout tabShop, FrameLayout containerShop) {
        this.rootView = rootView;
        this.tabShop = tabShop;
        this.containerShop = containerShop;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityShopBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater builds no layout params for the root, so its layout_
        // attributes in the XML are dropped and the view is not attached anywhere.
        View root = inflater.inflate(R.layout.activity_shop, null, false);
        return new ActivityShopBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.tabShop),
                ViewBindings.findChildViewById(root, R.id.containerShop));
    }
}
