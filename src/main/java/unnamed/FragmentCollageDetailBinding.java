/*
 * Holds the views of the pack detail screen, each looked up once when the binding is built from
 * the inflated root. The constructor is private, so the inflate overloads are the only way in;
 * callers then read the public fields and place getRoot() in their container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.core.baseui.toolbar.CoreToolbarView;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.customview.ButtonDownload;

/** View binding for R.layout.fragment_collage_detail (the shop's pack detail: its items and the download bar). */
public final class FragmentCollageDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoreToolbarView toolbar;
    public final RecyclerView recyclerDetail;
    public final ContentLoadingProgressBar progressBar;
    public final LinearLayout llDetailDownload;
    public final ButtonDownload buttonDownload;

    /**
     * ViewBindings.findChildViewById searches below the root and yields null for an id the layout
     * lacks, so any of these fields can end up null.
     */
    private FragmentCollageDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        this.recyclerDetail = ViewBindings.findChildViewById(rootView, R.id.recyclerDetail);
        this.progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        this.llDetailDownload = ViewBindings.findChildViewById(rootView, R.id.llDetailDownload);
        this.buttonDownload = ViewBindings.findChildViewById(rootView, R.id.buttonDownload);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCollageDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCollageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies the root's layout params here, because the view is inflated
        // unattached; attaching is done by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_collage_detail, parent, false);
        if (attachToParent) parent.addView(root);
        // The layout's root must be a LinearLayout or this cast throws.
        return new FragmentCollageDetailBinding((LinearLayout) root);
    }
}
