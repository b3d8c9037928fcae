/*
 * Holds typed references to the eight views of a small native-ad layout: the NativeAdView, an
 * outer container, the call-to-action frame and text, a content row, icon, headline and body.
 * inflate requires a parent, attaches the layout to it and binds that parent, while bind accepts
 * any tree containing every id. A binding exists only once all eight views have been found, and
 * its fields never change after that.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorvetor.flowerframe.R;

/**
 * View binding for R.layout.native_small_cta_top, a merge layout:
 * a small native ad with the call to action across the top.
 */
public final class NativeSmallCtaTopBinding implements ViewBinding {
    /**
     * The tree bind searched; for inflate, the parent the layout was attached to.
     */
    private final View rootView;
    public final NativeAdView nativeAdView;
    public final LinearLayout layoutContainer;
    public final FrameLayout layoutCta;
    public final TextView tvCta;
    public final LinearLayout layoutContent;
    public final ImageView nativeIcon;
    public final TextView tvHeadline;
    public final TextView tvBody;

    /**
     * Private constructor, reached only after bind's checks pass.
     */
    private NativeSmallCtaTopBinding(View rootView, NativeAdView nativeAdView, LinearLayout layoutContainer, FrameLayout layoutCta, TextView tvCta, LinearLayout layoutContent, ImageView nativeIcon, TextView tvHeadline, TextView tvBody) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.layoutContainer = layoutContainer;
        this.layoutCta = layoutCta;
        this.tvCta = tvCta;
        this.layoutContent = layoutContent;
        this.nativeIcon = nativeIcon;
        this.tvHeadline = tvHeadline;
        this.tvBody = tvBody;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent, which becomes the root. */
    public static NativeSmallCtaTopBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Refuses a null parent, since the layout needs one to attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Using parent as root adds the views to parent, so bind then operates on the whole
        // parent.
        inflater.inflate(R.layout.native_small_cta_top, parent);
        return bind(parent);
    }

    /**
     * Resolves each id in field order against rootView and everything below it. The first id that
     * is absent is reported, and no partial binding is returned.
     */
    public static NativeSmallCtaTopBinding bind(View rootView) {
        NativeAdView nativeAdView = rootView.findViewById(R.id.nativeAdView);
        if (nativeAdView == null) {
            throw missing(rootView, R.id.nativeAdView);
        }
        LinearLayout layoutContainer = rootView.findViewById(R.id.layoutContainer);
        if (layoutContainer == null) {
            throw missing(rootView, R.id.layoutContainer);
        }
        FrameLayout layoutCta = rootView.findViewById(R.id.layoutCta);
        if (layoutCta == null) {
            throw missing(rootView, R.id.layoutCta);
        }
        // Here the call-to-action text uses the id tvCta, so callers must read tvCta rather than a
        // callToAction field.
        TextView tvCta = rootView.findViewById(R.id.tvCta);
        if (tvCta == null) {
            throw missing(rootView, R.id.tvCta);
        }
        LinearLayout layoutContent = rootView.findViewById(R.id.layoutContent);
        if (layoutContent == null) {
            throw missing(rootView, R.id.layoutContent);
        }
        ImageView nativeIcon = rootView.findViewById(R.id.nativeIcon);
        if (nativeIcon == null) {
            throw missing(rootView, R.id.nativeIcon);
        }
        TextView tvHeadline = rootView.findViewById(R.id.tvHeadline);
        if (tvHeadline == null) {
            throw missing(rootView, R.id.tvHeadline);
        }
        TextView tvBody = rootView.findViewById(R.id.tvBody);
        if (tvBody == null) {
            throw missing(rootView, R.id.tvBody);
        }
        return new NativeSmallCtaTopBinding(rootView, nativeAdView, layoutContainer, layoutCta, tvCta, layoutContent, nativeIcon, tvHeadline, tvBody);
    }

    /**
     * Gives the id's resource name in the error text; the caller throws the exception.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
