/*
 * Holds the views of the download_stickers layout: inflate builds the layout and hands its root to
 * bind, which finds the progress text and progress bar by id and keeps them with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.download_stickers (DownloadStickersView). */
public final class DownloadStickersBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvProgress;
    public final ProgressBar progressBar;

    private DownloadStickersBinding(LinearLayout rootView, TextView tvProgress, ProgressBar progressBar) {
        this.rootView = rootView;
        this.tvProgress = tvProgress;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so the root's layout_
     * attributes are not applied.
     */
    public static DownloadStickersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DownloadStickersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.download_stickers, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DownloadStickersBinding bind(View rootView) {
        // The cast needs a LinearLayout root, and an id missing from the layout leaves its field
        // null because nothing here checks the lookups.
        return new DownloadStickersBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.tvProgress),
                ViewBindings.findChildViewById(rootView, R.id.progressBar));
    }
}
