/*
 * Binds a pack row built from item_sticker: a logo image, flError, the tvGroup and tvTotalItem
 * texts, a ButtonDownload and a VIP label image. inflate builds the tree with parent supplying
 * layout params, attaches it on request and passes it to bind. bind casts the root to LinearLayout
 * and finds the six children by id. It also accepts a root inflated elsewhere, as long as that
 * root is a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.customview.ButtonDownload;

/** View binding for R.layout.item_sticker (a sticker or background pack row of the shop). */
public final class ItemStickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageLogo;
    public final FrameLayout flError;
    public final TextView tvGroup;
    public final TextView tvTotalItem;
    public final ButtonDownload buttonDownload;
    public final ImageView imageVipLabel;

    private ItemStickerBinding(LinearLayout rootView, ImageView imageLogo, FrameLayout flError, TextView tvGroup,
                               TextView tvTotalItem, ButtonDownload buttonDownload, ImageView imageVipLabel) {
        this.rootView = rootView;
        this.imageLogo = imageLogo;
        this.flError = flError;
        this.tvGroup = tvGroup;
        this.tvTotalItem = tvTotalItem;
        this.buttonDownload = buttonDownload;
        this.imageVipLabel = imageVipLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sticker, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemStickerBinding bind(View rootView) {
        // The argument order must match the constructor's parameters. Because the lookups are
        // generic, swapping the two TextView ids compiles and binds the wrong views, while
        // swapping views of different classes throws ClassCastException. A missing id passes null.
        return new ItemStickerBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imageLogo),
                ViewBindings.findChildViewById(rootView, R.id.flError),
                ViewBindings.findChildViewById(rootView, R.id.tvGroup),
                ViewBindings.findChildViewById(rootView, R.id.tvTotalItem),
                ViewBindings.findChildViewById(rootView, R.id.buttonDownload),
                ViewBindings.findChildViewById(rootView, R.id.imageVipLabel));
    }
}
