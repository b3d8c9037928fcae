/*
 * Wraps the shop_category layout, whose root is itself a RecyclerView, so the pack tabs reach the
 * list through one typed object; inflate builds it and the private constructor stores it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.shop_category (the shop's list of sticker or background packs). */
public final class ShopCategoryBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerCategory;

    private ShopCategoryBinding(RecyclerView rootView) {
        this.rootView = rootView;
        this.recyclerCategory = rootView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static ShopCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the root stays the layout's own view, then adds it by hand;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.shop_category, parent, false);
        if (attachToParent) parent.addView(root);
        return new ShopCategoryBinding((RecyclerView) root);
    }
}
