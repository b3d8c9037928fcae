/*
 * Binds one sticker category page under a FrameLayout root: a list of stickers, a progress bar,
 * two text views, and a download row that holds a ButtonDownload. Both inflate overloads end in
 * bind, which resolves each child once and hands all of them to the private constructor. bind can
 * also wrap a view inflated elsewhere. Callers reach the views through the public fields and
 * getRoot().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvetor.flowerframe.ui.customview.ButtonDownload;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.fragment_sticker_category (the stickers of one category in the sticker panel). */
public final class FragmentStickerCategoryBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * container and rootView hold the same FrameLayout, because bind passes the root for both.
     */
    public final FrameLayout container;
    public final RecyclerView recyclerTattoo;
    public final ContentLoadingProgressBar progressBar;
    public final TextView tvNetwork;
    public final TextView tvNoData;
    public final LinearLayout llDownload;
    public final ButtonDownload buttonDownload;

    private FragmentStickerCategoryBinding(FrameLayout rootView, FrameLayout container, RecyclerView recyclerTattoo, ContentLoadingProgressBar progressBar, TextView tvNetwork, TextView tvNoData, LinearLayout llDownload, ButtonDownload buttonDownload) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerTattoo = recyclerTattoo;
        this.progressBar = progressBar;
        this.tvNetwork = tvNetwork;
        this.tvNoData = tvNoData;
        this.llDownload = llDownload;
        this.buttonDownload = buttonDownload;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentStickerCategoryBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes in the XML are ignored.
        return inflate(inflater, null, false);
    }

    public static FragmentStickerCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sticker_category, parent, false);
        // attachToParent true adds the view by hand, so it needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentStickerCategoryBinding bind(View rootView) {
        // The root is cast to FrameLayout twice and must be one. The child lookups search below
        // the root and yield null for an id the layout lacks.
        return new FragmentStickerCategoryBinding((FrameLayout) rootView,
                (FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.recyclerTattoo),
                ViewBindings.findChildViewById(rootView, R.id.progressBar),
                ViewBindings.findChildViewById(rootView, R.id.tvNetwork),
                ViewBindings.findChildViewById(rootView, R.id.tvNoData),
                ViewBindings.findChildViewById(rootView, R.id.llDownload),
                ViewBindings.findChildViewById(rootView, R.id.buttonDownload));
    }
}
