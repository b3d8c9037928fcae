/*
 * Gives typed access to the dialog_download views under a FrameLayout root. The lookups run inside
 * the private constructor and no bind(View) exists. A binding therefore comes only from inflate,
 * which builds a new tree on each call and passes its root to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.core.ads.customviews.ads.BannerNativeContainerLayout;
import com.core.gscore.view.RippleImageView;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.customview.ButtonDownload;

/** View binding for R.layout.dialog_download (the unlock and download preview of a frame or font). */
public final class DialogDownloadBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView imageThumbnail;
    public final AppCompatImageView imageFrame;
    public final AppCompatImageView imageFont;
    /**
     * Typed to the ads library's BannerNativeContainerLayout, as buttonDownload is typed to the
     * program's ButtonDownload. The views under these ids must be those classes.
     */
    public final BannerNativeContainerLayout llAdsContainer;
    public final ButtonDownload buttonDownload;
    public final ProgressBar progressBarUnlock;
    public final ProgressBar progressBar;
    public final FrameLayout flError;
    public final RippleImageView rivClose;
    public final RippleImageView rivCloseFrame;
    public final TextView tvContentName;
    public final LinearLayout llDownload;

    /**
     * Each lookup searches below the root and stores null when the id is absent. A view of another
     * class under one of these ids throws ClassCastException at its assignment.
     */
    private DialogDownloadBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.imageThumbnail = ViewBindings.findChildViewById(rootView, R.id.imageThumbnail);
        this.imageFrame = ViewBindings.findChildViewById(rootView, R.id.imageFrame);
        this.imageFont = ViewBindings.findChildViewById(rootView, R.id.imageFont);
        this.llAdsContainer = ViewBindings.findChildViewById(rootView, R.id.llAdsContainer);
        this.buttonDownload = ViewBindings.findChildViewById(rootView, R.id.buttonDownload);
        this.progressBarUnlock = ViewBindings.findChildViewById(rootView, R.id.progressBarUnlock);
        this.progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        this.flError = ViewBindings.findChildViewById(rootView, R.id.flError);
        this.rivClose = ViewBindings.findChildViewById(rootView, R.id.rivClose);
        this.rivCloseFrame = ViewBindings.findChildViewById(rootView, R.id.rivCloseFrame);
        this.tvContentName = ViewBindings.findChildViewById(rootView, R.id.tvContentName);
        this.llDownload = ViewBindings.findChildViewById(rootView, R.id.llDownload);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater gives the root no layout params, so its layout_ attributes in
     * the XML are dropped.
     */
    public static DialogDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached by addView, not by the inflater, so a null parent with attachToParent
     * true throws NullPointerException. A root other than a FrameLayout fails the cast.
     */
    public static DialogDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogDownloadBinding((FrameLayout) root);
    }
}
