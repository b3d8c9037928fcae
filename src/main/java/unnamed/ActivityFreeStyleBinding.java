/*
 * Finds the editor's toolbar, sticker layer, bottom bar, function container and progress bar once,
 * in the constructor, and keeps them as final fields. Unlike the other bindings there is no
 * bind(View), so a root can only come from inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.core.baseui.toolbar.CoreToolbarView;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.customview.BottomView;
import com.xiaopo.flying.sticker.data.StickerView;

/** Typed references to the views of R.layout.activity_free_style (the free-style editor). */
public final class ActivityFreeStyleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CoreToolbarView toolbar;
    public final StickerView stickerView;
    public final BottomView bottomView;
    public final FrameLayout flFunctionBig;
    public final ContentLoadingProgressBar progressBar;

    /**
     * View.findViewById searches the root itself as well as all its descendants, and the first
     * match for each id wins.
     */
    private ActivityFreeStyleBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.stickerView = rootView.findViewById(R.id.stickerView);
        this.bottomView = rootView.findViewById(R.id.bottomView);
        this.flFunctionBig = rootView.findViewById(R.id.flFunctionBig);
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFreeStyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFreeStyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true,
        // which needs a non-null parent. The cast requires a ConstraintLayout root.
        View root = inflater.inflate(R.layout.activity_free_style, parent, false);
        if (attachToParent) parent.addView(root);
        return new ActivityFreeStyleBinding((ConstraintLayout) root);
    }
}
