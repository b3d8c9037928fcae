/*
 * Binds a font row built from item_shop_font: its preview image, name text and a ButtonDownload.
 * inflate does the whole job in one step. It inflates with parent supplying layout params,
 * attaches optionally, then casts the root to LinearLayout and looks up the three children for the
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
import com.dorvetor.flowerframe.ui.customview.ButtonDownload;

/** View binding for R.layout.item_shop_font (a font row of the shop: its preview, name and download button). */
public final class ItemShopFontBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageFont;
    public final TextView tvFontName;
    public final ButtonDownload buttonDownload;

    private ItemShopFontBinding(LinearLayout rootView, ImageView imageFont, TextView tvFontName, ButtonDownload buttonDownload) {
        this.rootView = rootView;
        this.imageFont = imageFont;
        this.tvFontName = tvFontName;
        this.buttonDownload = buttonDownload;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemShopFontBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shop_font, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) parent.addView(root);
        // Each child is searched for only below the root; an id missing there gives null, and a
        // view of another class throws ClassCastException.
        return new ItemShopFontBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.imageFont),
                ViewBindings.findChildViewById(root, R.id.tvFontName),
                ViewBindings.findChildViewById(root, R.id.buttonDownload));
    }
}
