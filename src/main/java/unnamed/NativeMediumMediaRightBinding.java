/*
 * Turns a native-ad view tree into one object with typed fields for its nine views. These use a
 * separate id set: adView, backgroundView, container, iconView, headlineView, bodyView and
 * ctaButton, alongside mediaView and layoutCta. inflate attaches the layout to a parent and binds
 * that parent, while bind works on any tree that contains every id. Nothing is constructed unless
 * all nine lookups succeed.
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
 * View binding for R.layout.native_medium_media_right, a merge layout:
 * a medium native ad with media.
 */
public final class NativeMediumMediaRightBinding implements ViewBinding {
    /**
     * The view bind was given; for inflate this is the parent passed by the caller.
     */
    private final View rootView;
    public final NativeAdView adView;
    public final LinearLayout backgroundView;
    public final MediaView mediaView;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView headlineView;
    public final TextView bodyView;
    public final FrameLayout layoutCta;
    public final TextView ctaButton;

    /**
     * Private, so every instance has passed bind's null checks.
     */
    private NativeMediumMediaRightBinding(View rootView, NativeAdView adView, LinearLayout backgroundView, MediaView mediaView, LinearLayout container, ImageView iconView, TextView headlineView, TextView bodyView, FrameLayout layoutCta, TextView ctaButton) {
        this.rootView = rootView;
        this.adView = adView;
        this.backgroundView = backgroundView;
        this.mediaView = mediaView;
        this.container = container;
        this.iconView = iconView;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.layoutCta = layoutCta;
        this.ctaButton = ctaButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent, which becomes the root. */
    public static NativeMediumMediaRightBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout can only be attached to an existing container, so a null parent is refused.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With parent as root, the inflated views are added to it, and the bind call below
        // searches parent.
        inflater.inflate(R.layout.native_medium_media_right, parent);
        return bind(parent);
    }

    /**
     * Walks the ids in field order, from adView to ctaButton. An id absent from the tree stops the
     * call at that point, and later ids are not checked.
     */
    public static NativeMediumMediaRightBinding bind(View rootView) {
        NativeAdView adView = rootView.findViewById(R.id.adView);
        if (adView == null) {
            throw missing(rootView, R.id.adView);
        }
        LinearLayout backgroundView = rootView.findViewById(R.id.backgroundView);
        if (backgroundView == null) {
            throw missing(rootView, R.id.backgroundView);
        }
        MediaView mediaView = rootView.findViewById(R.id.mediaView);
        if (mediaView == null) {
            throw missing(rootView, R.id.mediaView);
        }
        LinearLayout container = rootView.findViewById(R.id.container);
        if (container == null) {
            throw missing(rootView, R.id.container);
        }
        ImageView iconView = rootView.findViewById(R.id.iconView);
        if (iconView == null) {
            throw missing(rootView, R.id.iconView);
        }
        TextView headlineView = rootView.findViewById(R.id.headlineView);
        if (headlineView == null) {
            throw missing(rootView, R.id.headlineView);
        }
        TextView bodyView = rootView.findViewById(R.id.bodyView);
        if (bodyView == null) {
            throw missing(rootView, R.id.bodyView);
        }
        FrameLayout layoutCta = rootView.findViewById(R.id.layoutCta);
        if (layoutCta == null) {
            throw missing(rootView, R.id.layoutCta);
        }
        // This layout's call-to-action text is found under ctaButton, not callToAction, so a tree
        // built from a differently named layout fails here.
        TextView ctaButton = rootView.findViewById(R.id.ctaButton);
        if (ctaButton == null) {
            throw missing(rootView, R.id.ctaButton);
        }
        return new NativeMediumMediaRightBinding(rootView, adView, backgroundView, mediaView, container, iconView, headlineView, bodyView, layoutCta, ctaButton);
    }

    /**
     * The message uses the id's resource name; the caller does the throwing.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
