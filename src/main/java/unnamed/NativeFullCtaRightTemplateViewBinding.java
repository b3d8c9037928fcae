/*
 * Binds the full-screen native ad layout with the CTA at the right and holds its nine views,
 * including the icon. As a merge layout, it is inflated into parent, which then serves as root and
 * as the scope every id is looked up in. bind checks the ids in field order and throws on the
 * first absent view, so a layout change that drops or renames one fails at bind time.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorvetor.flowerframe.R;

/**
 * View binding for R.layout.native_full_cta_right_template_view, a merge layout:
 * a full-screen native ad: media filling the view, texts and call to action over its bottom.
 */
public final class NativeFullCtaRightTemplateViewBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or the view handed to bind directly. It is not a view
     * from this layout.
     */
    private final View rootView;
    public final NativeAdView nativeAdView;
    public final FrameLayout contentLayout;
    public final MediaView mediaView;
    public final LinearLayout background;
    public final ImageView icon;
    public final TextView headline;
    public final TextView body;
    public final FrameLayout layoutCta;
    public final TextView callToAction;

    private NativeFullCtaRightTemplateViewBinding(View rootView, NativeAdView nativeAdView, FrameLayout contentLayout, MediaView mediaView, LinearLayout background, ImageView icon, TextView headline, TextView body, FrameLayout layoutCta, TextView callToAction) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.contentLayout = contentLayout;
        this.mediaView = mediaView;
        this.background = background;
        this.icon = icon;
        this.headline = headline;
        this.body = body;
        this.layoutCta = layoutCta;
        this.callToAction = callToAction;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent, which becomes the root. */
    public static NativeFullCtaRightTemplateViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Merge children cannot be inflated without a parent, so null is refused with a
        // NullPointerException before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the merged children to parent. The return value is parent itself and is
        // therefore dropped.
        inflater.inflate(R.layout.native_full_cta_right_template_view, parent);
        return bind(parent);
    }

    /**
     * Lookups run over rootView's whole subtree, in the same order as the fields. If any id is
     * missing, no binding is created.
     */
    public static NativeFullCtaRightTemplateViewBinding bind(View rootView) {
        NativeAdView nativeAdView = rootView.findViewById(R.id.nativeAdView);
        if (nativeAdView == null) {
            throw missing(rootView, R.id.nativeAdView);
        }
        FrameLayout contentLayout = rootView.findViewById(R.id.contentLayout);
        if (contentLayout == null) {
            throw missing(rootView, R.id.contentLayout);
        }
        MediaView mediaView = rootView.findViewById(R.id.mediaView);
        if (mediaView == null) {
            throw missing(rootView, R.id.mediaView);
        }
        LinearLayout background = rootView.findViewById(R.id.background);
        if (background == null) {
            throw missing(rootView, R.id.background);
        }
        // Unlike the onboarding template, this layout needs an icon view, so a variant without one
        // fails here.
        ImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            throw missing(rootView, R.id.icon);
        }
        TextView headline = rootView.findViewById(R.id.headline);
        if (headline == null) {
            throw missing(rootView, R.id.headline);
        }
        TextView body = rootView.findViewById(R.id.body);
        if (body == null) {
            throw missing(rootView, R.id.body);
        }
        FrameLayout layoutCta = rootView.findViewById(R.id.layoutCta);
        if (layoutCta == null) {
            throw missing(rootView, R.id.layoutCta);
        }
        TextView callToAction = rootView.findViewById(R.id.callToAction);
        if (callToAction == null) {
            throw missing(rootView, R.id.callToAction);
        }
        // All nine views were found by this point, so every public field is non-null.
        return new NativeFullCtaRightTemplateViewBinding(rootView, nativeAdView, contentLayout, mediaView, background, icon, headline, body, layoutCta, callToAction);
    }

    /**
     * Builds the exception for the caller to throw. The message includes the full resource name of
     * the absent id, which tells which view the layout lacks.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
