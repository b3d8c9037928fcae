/*
 * Wraps the shop_font layout: a FrameLayout root holding the font list and a text view for a
 * network message. inflate always inflates without a parent, looks both children up by id and
 * passes them to the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.shop_font (the shop's fonts tab: the font list, or a network message). */
public final class ShopFontBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerShopFont;
    public final TextView tvNetworkShopFont;

    private ShopFontBinding(FrameLayout rootView, RecyclerView recyclerShopFont, TextView tvNetworkShopFont) {
        this.rootView = rootView;
        this.recyclerShopFont = recyclerShopFont;
        this.tvNetworkShopFont = tvNetworkShopFont;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ShopFontBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.shop_font, null, false);
        // findChildViewById searches the root's children for each id; an id the layout lacks
        // leaves that field null instead of failing here.
        return new ShopFontBinding((FrameLayout) root,
                ViewBindings.findChildViewById(root, R.id.recyclerShopFont),
                ViewBindings.findChildViewById(root, R.id.tvNetworkShopFont));
    }
}
