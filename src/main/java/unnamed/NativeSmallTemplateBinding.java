/*
 * Binds a small native ad template that merges into a caller's container: an icon, headline and
 * body texts, and a call-to-action frame with its label. inflate merges the layout into parent and
 * passes parent on to bind. bind finds each of the eight views by id and throws a
 * NullPointerException naming the first absent one. The fields are filled only after every lookup
 * succeeds, and the root is the container, not a layout view.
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
 * View binding for R.layout.native_small_template, a merge layout:
 * a small native ad: icon, headline, body, call to action on the right.
 */
public final class NativeSmallTemplateBinding implements ViewBinding {
    /**
     * The parent given to inflate, or the view given to bind; merge layouts supply no root of
     * their own.
     */
    private final View rootView;
    public final NativeAdView nativeAdView;
    public final LinearLayout overLay;
    public final ImageView icon;
    public final LinearLayout ctaTitle;
    public final TextView primaryView;
    public final TextView secondaryView;
    public final FrameLayout layoutCta;
    public final TextView ctaCore;

    /**
     * Private and reached only from bind, after all eight lookups have passed their null checks.
     */
    private NativeSmallTemplateBinding(View rootView, NativeAdView nativeAdView, LinearLayout overLay, ImageView icon, LinearLayout ctaTitle, TextView primaryView, TextView secondaryView, FrameLayout layoutCta, TextView ctaCore) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.overLay = overLay;
        this.icon = icon;
        this.ctaTitle = ctaTitle;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.layoutCta = layoutCta;
        this.ctaCore = ctaCore;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent, which becomes the root. */
    public static NativeSmallTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating a merge layout without a parent cannot work, so the missing parent is reported
        // by name first.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this call attaches the views to it, which is why bind receives
        // parent rather than the call's result.
        inflater.inflate(R.layout.native_small_template, parent);
        return bind(parent);
    }

    /**
     * Each id is checked in turn; the first one not found under rootView ends the binding with an
     * exception, and later ids are not looked up.
     */
    public static NativeSmallTemplateBinding bind(View rootView) {
        NativeAdView nativeAdView = rootView.findViewById(R.id.nativeAdView);
        if (nativeAdView == null) {
            throw missing(rootView, R.id.nativeAdView);
        }
        LinearLayout overLay = rootView.findViewById(R.id.overLay);
        if (overLay == null) {
            throw missing(rootView, R.id.overLay);
        }
        ImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            throw missing(rootView, R.id.icon);
        }
        LinearLayout ctaTitle = rootView.findViewById(R.id.ctaTitle);
        if (ctaTitle == null) {
            throw missing(rootView, R.id.ctaTitle);
        }
        TextView primaryView = rootView.findViewById(R.id.primaryView);
        if (primaryView == null) {
            throw missing(rootView, R.id.primaryView);
        }
        TextView secondaryView = rootView.findViewById(R.id.secondaryView);
        if (secondaryView == null) {
            throw missing(rootView, R.id.secondaryView);
        }
        FrameLayout layoutCta = rootView.findViewById(R.id.layoutCta);
        if (layoutCta == null) {
            throw missing(rootView, R.id.layoutCta);
        }
        TextView ctaCore = rootView.findViewById(R.id.ctaCore);
        if (ctaCore == null) {
            throw missing(rootView, R.id.ctaCore);
        }
        return new NativeSmallTemplateBinding(rootView, nativeAdView, overLay, icon, ctaTitle, primaryView, secondaryView, layoutCta, ctaCore);
    }

    /**
     * Builds the exception from the id's resource name, so the message names the view by its
     * layout id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
