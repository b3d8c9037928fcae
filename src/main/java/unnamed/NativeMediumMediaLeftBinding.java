/*
 * Collects the nine views of a native-ad layout into public final fields: the NativeAdView,
 * background and content containers, media, icon, headline, body and the call-to-action frame and
 * text. A caller uses inflate to attach the layout under a parent and bind it in one step, or
 * calls bind on a tree it already has. Every id is resolved and null-checked before the private
 * constructor runs, so a returned binding is complete.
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
 * View binding for R.layout.native_medium_media_left, a merge layout:
 * a medium native ad with the media on the left.
 */
public final class NativeMediumMediaLeftBinding implements ViewBinding {
    /**
     * Root for getRoot; for inflate this is the parent, since the layout's own views are attached
     * to it.
     */
    private final View rootView;
    public final NativeAdView nativeAdView;
    public final FrameLayout backgroundContainer;
    public final LinearLayout contentContainer;
    public final MediaView mediaView;
    public final ImageView icon;
    public final TextView headline;
    public final TextView body;
    public final FrameLayout layoutCta;
    public final TextView callToAction;

    /**
     * Private; bind is the only caller, after confirming none of the views is null.
     */
    private NativeMediumMediaLeftBinding(View rootView, NativeAdView nativeAdView, FrameLayout backgroundContainer, LinearLayout contentContainer, MediaView mediaView, ImageView icon, TextView headline, TextView body, FrameLayout layoutCta, TextView callToAction) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.backgroundContainer = backgroundContainer;
        this.contentContainer = contentContainer;
        this.mediaView = mediaView;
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
    public static NativeMediumMediaLeftBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent would leave the layout with nothing to attach to, so it is rejected before
        // inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent rather than returning a separate root, so parent
        // is what gets bound.
        inflater.inflate(R.layout.native_medium_media_left, parent);
        return bind(parent);
    }

    /**
     * Tries each id in field order within rootView's subtree. For a tree that lacks icon and body,
     * the exception names icon, because it is checked first.
     */
    public static NativeMediumMediaLeftBinding bind(View rootView) {
        NativeAdView nativeAdView = rootView.findViewById(R.id.nativeAdView);
        if (nativeAdView == null) {
            throw missing(rootView, R.id.nativeAdView);
        }
        FrameLayout backgroundContainer = rootView.findViewById(R.id.backgroundContainer);
        if (backgroundContainer == null) {
            throw missing(rootView, R.id.backgroundContainer);
        }
        LinearLayout contentContainer = rootView.findViewById(R.id.contentContainer);
        if (contentContainer == null) {
            throw missing(rootView, R.id.contentContainer);
        }
        // The media view must exist too; a layout without it cannot be bound at all.
        MediaView mediaView = rootView.findViewById(R.id.mediaView);
        if (mediaView == null) {
            throw missing(rootView, R.id.mediaView);
        }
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
        return new NativeMediumMediaLeftBinding(rootView, nativeAdView, backgroundContainer, contentContainer, mediaView, icon, headline, body, layoutCta, callToAction);
    }

    /**
     * Only builds the exception; getResourceName gives the id's name for the message instead of a
     * raw number.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
