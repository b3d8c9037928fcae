/*
 * Binds the native ad dialog layout, whose root is a FrameLayout, and exposes its banner
 * container. inflate always inflates unattached and adds the root to parent itself when asked.
 * Both paths end in bind, which looks up the container and throws with the resource name if it is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.core.ads.customviews.ads.BannerNativeContainerLayout;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.native_ad_dialog: the full-screen native ad slot. */
public final class NativeAdDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final BannerNativeContainerLayout bannerContainer;

    private NativeAdDialogBinding(FrameLayout rootView, BannerNativeContainerLayout bannerContainer) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static NativeAdDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns the new root rather than parent, which is what bind
        // needs. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.native_ad_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeAdDialogBinding bind(View rootView) {
        BannerNativeContainerLayout bannerContainer = rootView.findViewById(R.id.bannerContainer);
        if (bannerContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.bannerContainer));
        }
        // The cast throws ClassCastException if the given root is not a FrameLayout.
        return new NativeAdDialogBinding((FrameLayout) rootView, bannerContainer);
    }
}
