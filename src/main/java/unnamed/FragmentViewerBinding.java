/*
 * Holds the views of one category page's layout: a static inflate builds the root FrameLayout, the
 * private constructor looks up the frame list and the two message texts under it by id, and
 * getRoot hands the root to the fragment that shows it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.fragment_viewer (one category's page of frames). */
public final class FragmentViewerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerFrame;
    public final TextView tvNetwork;
    public final TextView tvNoData;

    private FragmentViewerBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerFrame = ViewBindings.findChildViewById(rootView, R.id.recyclerFrame);
        this.tvNetwork = ViewBindings.findChildViewById(rootView, R.id.tvNetwork);
        this.tvNoData = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and attached by hand below only when asked, so
        // the parent here serves just for layout parameters.
        View root = inflater.inflate(R.layout.fragment_viewer, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentViewerBinding((FrameLayout) root);
    }
}
