/*
 * Binds the frame library screen: a toolbar, a tab strip over a ViewPager2 of frame pages, a
 * progress bar and two ad containers. The private constructor resolves every view once. The
 * inflate overloads are the only entry points, and callers reach the views through the public
 * fields and getRoot().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.core.ads.customviews.ads.BannerNativeContainerLayout;
import com.core.baseui.toolbar.CoreToolbarView;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.customview.tablayout.CustomTabLayoutView;

/** View binding for R.layout.fragment_frame_list (the frame library: category tabs over pages of frames). */
public final class FragmentFrameListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoreToolbarView toolbar;
    public final CustomTabLayoutView tabLayout;
    public final ViewPager2 viewPagerFrame;
    public final ContentLoadingProgressBar progressBar;
    public final FrameLayout layoutAdContainer;
    public final BannerNativeContainerLayout layoutBannerNative;

    /**
     * findChildViewById looks only below the root, never at the root itself, and yields null for
     * an id the layout lacks, so a field can be null when its view is absent.
     */
    private FragmentFrameListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        this.tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
        this.viewPagerFrame = ViewBindings.findChildViewById(rootView, R.id.viewPagerFrame);
        this.progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        this.layoutAdContainer = ViewBindings.findChildViewById(rootView, R.id.layoutAdContainer);
        this.layoutBannerNative = ViewBindings.findChildViewById(rootView, R.id.layoutBannerNative);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFrameListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFrameListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params; attachToParent true adds the view
        // afterwards, so it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_frame_list, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast requires the layout's root to be a LinearLayout.
        return new FragmentFrameListBinding((LinearLayout) root);
    }
}
