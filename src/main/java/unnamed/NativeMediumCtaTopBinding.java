/*
 * Binds a native-ad layout whose nine views are fetched by id: the NativeAdView, background and
 * content containers, call-to-action frame and text, icon, headline, body and media. inflate adds
 * the layout to a given parent and hands that parent to bind. bind can also take an existing tree,
 * which must hold every id. Construction is private and happens only after all lookups succeed, so
 * callers can use the public fields without null checks.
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
 * View binding for R.layout.native_medium_cta_top, a merge layout:
 * a medium native ad with the call to action on top.
 */
public final class NativeMediumCtaTopBinding implements ViewBinding {
    /**
     * Whatever view bind received; for inflate, the caller's parent container.
     */
    private final View rootView;
    public final NativeAdView nativeAdView;
    public final FrameLayout backgroundContainer;
    public final LinearLayout contentContainer;
    public final FrameLayout layoutCta;
    public final TextView callToAction;
    public final ImageView icon;
    public final TextView headline;
    public final TextView body;
    public final MediaView mediaView;

    /**
     * Reached only through bind, which has already verified each argument.
     */
    private NativeMediumCtaTopBinding(View rootView, NativeAdView nativeAdView, FrameLayout backgroundContainer, LinearLayout contentContainer, FrameLayout layoutCta, TextView callToAction, ImageView icon, TextView headline, TextView body, MediaView mediaView) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.backgroundContainer = backgroundContainer;
        this.contentContainer = contentContainer;
        this.layoutCta = layoutCta;
        this.callToAction = callToAction;
        this.icon = icon;
        this.headline = headline;
        this.body = body;
        this.mediaView = mediaView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent, which becomes the root. */
    public static NativeMediumCtaTopBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout needs somewhere to attach, so a null parent is refused before the inflater
        // runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with parent as root attaches the children to parent itself; parent then serves
        // as the root for bind.
        inflater.inflate(R.layout.native_medium_cta_top, parent);
        return bind(parent);
    }

    /**
     * Looks up ids in the order of the fields, starting with nativeAdView and ending with
     * mediaView. The first id not found ends the call with an exception, and no binding is
     * created.
     */
    public static NativeMediumCtaTopBinding bind(View rootView) {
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
        FrameLayout layoutCta = rootView.findViewById(R.id.layoutCta);
        if (layoutCta == null) {
            throw missing(rootView, R.id.layoutCta);
        }
        TextView callToAction = rootView.findViewById(R.id.callToAction);
        if (callToAction == null) {
            throw missing(rootView, R.id.callToAction);
        }
        // A view found under this id but of a class other than ImageView fails at this assignment
        // with a ClassCastException.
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
        MediaView mediaView = rootView.findViewById(R.id.mediaView);
        if (mediaView == null) {
            throw missing(rootView, R.id.mediaView);
        }
        return new NativeMediumCtaTopBinding(rootView, nativeAdView, backgroundContainer, contentContainer, layoutCta, callToAction, icon, headline, body, mediaView);
    }

    /**
     * The id is turned into its resource name so the error names the view; the caller throws the
     * result.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
