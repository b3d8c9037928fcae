/*
 * Inflates the exit sheet or wraps an existing one, finds its native ad container and its close
 * and confirm buttons, and refuses to bind if any of them is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.core.ads.customviews.ads.BannerNativeContainerLayout;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.banner_ad: the exit sheet with its ad slot. */
public final class BannerAdBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BannerNativeContainerLayout layoutBannerNative;
    public final AppCompatButton btnClose;
    public final AppCompatButton btnConfirm;

    private BannerAdBinding(LinearLayout rootView, BannerNativeContainerLayout layoutBannerNative,
                            AppCompatButton btnClose, AppCompatButton btnConfirm) {
        this.rootView = rootView;
        this.layoutBannerNative = layoutBannerNative;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BannerAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached here: inflating with attach set to true would return the parent, and bind
        // must get the layout's own root.
        View root = inflater.inflate(R.layout.banner_ad, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BannerAdBinding bind(View rootView) {
        BannerNativeContainerLayout layoutBannerNative = rootView.findViewById(R.id.layoutBannerNative);
        AppCompatButton btnClose = rootView.findViewById(R.id.btnClose);
        AppCompatButton btnConfirm = rootView.findViewById(R.id.btnConfirm);
        // Picks the first missing view in the order container, close, confirm; 0 means all three
        // were found, since no resource id is 0. Example: if only btnConfirm is missing, the
        // result is R.id.btnConfirm.
        int missing = layoutBannerNative == null ? R.id.layoutBannerNative
                : btnClose == null ? R.id.btnClose : btnConfirm == null ? R.id.btnConfirm : 0;
        if (missing != 0) {
            // The message gives the full resource name, so the missing id can be read.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(missing));
        }
        return new BannerAdBinding((LinearLayout) rootView, layoutBannerNative, btnClose, btnConfirm);
    }
}
