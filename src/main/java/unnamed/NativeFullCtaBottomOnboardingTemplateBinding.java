/*
 * Binds the bottom-CTA onboarding native ad layout and holds its eight views. Because the layout
 * is a merge, inflate adds its children straight into parent and then binds parent itself, so
 * parent is both the root and the search scope. bind checks each required id in field order and
 * throws a NullPointerException naming the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorvetor.flowerframe.R;

/**
 * View binding for R.layout.native_full_cta_bottom_onboarding_template, a merge layout:
 * a full-screen native ad for onboarding: media, texts and a wide call to action at the bottom.
 */
public final class NativeFullCtaBottomOnboardingTemplateBinding implements ViewBinding {
    /**
     * After inflate, this is the parent the merge children were added to; after a direct bind, it
     * is the view that was passed in.
     */
    private final View rootView;
    public final NativeAdView nativeAdView;
    public final FrameLayout contentContainer;
    public final MediaView mediaView;
    public final LinearLayout background;
    public final TextView headline;
    public final TextView body;
    public final FrameLayout layoutCta;
    public final TextView cta;

    private NativeFullCtaBottomOnboardingTemplateBinding(View rootView, NativeAdView nativeAdView, FrameLayout contentContainer, MediaView mediaView, LinearLayout background, TextView headline, TextView body, FrameLayout layoutCta, TextView cta) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.contentContainer = contentContainer;
        this.mediaView = mediaView;
        this.background = background;
        this.headline = headline;
        this.body = body;
        this.layoutCta = layoutCta;
        this.cta = cta;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent, which becomes the root. */
    public static NativeFullCtaBottomOnboardingTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own, so its children need a parent to go into. A null
        // parent is rejected here, before the inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent and returns parent, so its result is not
        // needed.
        inflater.inflate(R.layout.native_full_cta_bottom_onboarding_template, parent);
        return bind(parent);
    }

    /**
     * Each lookup searches rootView and all its descendants, so rootView may be any ancestor that
     * holds these ids. The first missing view ends the bind.
     */
    public static NativeFullCtaBottomOnboardingTemplateBinding bind(View rootView) {
        NativeAdView nativeAdView = rootView.findViewById(R.id.nativeAdView);
        if (nativeAdView == null) {
            throw missing(rootView, R.id.nativeAdView);
        }
        FrameLayout contentContainer = rootView.findViewById(R.id.contentContainer);
        if (contentContainer == null) {
            throw missing(rootView, R.id.contentContainer);
        }
        MediaView mediaView = rootView.findViewById(R.id.mediaView);
        if (mediaView == null) {
            throw missing(rootView, R.id.mediaView);
        }
        LinearLayout background = rootView.findViewById(R.id.background);
        if (background == null) {
            throw missing(rootView, R.id.background);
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
        TextView cta = rootView.findViewById(R.id.cta);
        if (cta == null) {
            throw missing(rootView, R.id.cta);
        }
        // Reached only when all eight lookups succeeded, so no public field is null.
        return new NativeFullCtaBottomOnboardingTemplateBinding(rootView, nativeAdView, contentContainer, mediaView, background, headline, body, layoutCta, cta);
    }

    /**
     * Returns the exception rather than throwing it, so each check reads as throw missing(...).
     * The message carries the full resource name, of the form package:id/entry.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
