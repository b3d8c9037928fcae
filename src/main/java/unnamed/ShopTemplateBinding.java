/*
 * Wraps the shop_template layout: a ConstraintLayout holding the template grid, a
 * ViewScrollCollageShop and a floating count shown as text and image. inflate builds the view
 * unattached, optionally adds it to the parent, and the constructor looks each child up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.customview.ViewScrollCollageShop;

/** View binding for R.layout.shop_template (the shop's template grid and its side index). */
public final class ShopTemplateBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerShopTemplate;
    public final ViewScrollCollageShop viewScrollCollageShop;
    public final TextView tvFloatNumberSelected;
    public final ImageView ivFloatNumberSelected;

    private ShopTemplateBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so a missing child shows up as a
        // null field only when it is first used.
        this.recyclerShopTemplate = rootView.findViewById(R.id.recyclerShopTemplate);
        this.viewScrollCollageShop = rootView.findViewById(R.id.viewScrollCollageShop);
        this.tvFloatNumberSelected = rootView.findViewById(R.id.tvFloatNumberSelected);
        this.ivFloatNumberSelected = rootView.findViewById(R.id.ivFloatNumberSelected);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ShopTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shop_template, parent, false);
        // Adding by hand after an unattached inflate keeps root as this layout's view;
        // attachToParent true needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return new ShopTemplateBinding((ConstraintLayout) root);
    }
}
