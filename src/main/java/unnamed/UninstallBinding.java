/*
 * Binds the uninstall layout: a toolbar, four buttons and an ad container, all looked up by id
 * under a LinearLayout root. inflate builds the tree and goes through bind, and bind also accepts
 * a root inflated elsewhere. The private constructor only stores the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.core.ads.customviews.ads.BannerNativeContainerLayout;
import com.core.baseui.toolbar.CoreToolbarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.uninstall. */
public final class UninstallBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoreToolbarView toolbar;
    public final Button btnExploreCollage;
    public final Button btnExploreFrame;
    public final Button btnDontUninstall;
    public final Button btnStillUninstall;
    public final BannerNativeContainerLayout layoutBannerNative;

    /**
     * The four buttons share one type, so the compiler cannot catch swapped arguments. The order
     * of these parameters must match bind's lookups one for one.
     */
    private UninstallBinding(LinearLayout rootView, CoreToolbarView toolbar, Button btnExploreCollage, Button btnExploreFrame, Button btnDontUninstall, Button btnStillUninstall, BannerNativeContainerLayout layoutBannerNative) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnExploreCollage = btnExploreCollage;
        this.btnExploreFrame = btnExploreFrame;
        this.btnDontUninstall = btnDontUninstall;
        this.btnStillUninstall = btnStillUninstall;
        this.layoutBannerNative = layoutBannerNative;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UninstallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UninstallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params but the root is not attached here. addView below attaches
        // it only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.uninstall, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static UninstallBinding bind(View rootView) {
        // findChildViewById is generic, so each result is cast to its parameter's type. A view of
        // another class throws ClassCastException. A missing id passes null on without any check.
        return new UninstallBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.btnExploreCollage),
                ViewBindings.findChildViewById(rootView, R.id.btnExploreFrame),
                ViewBindings.findChildViewById(rootView, R.id.btnDontUninstall),
                ViewBindings.findChildViewById(rootView, R.id.btnStillUninstall),
                ViewBindings.findChildViewById(rootView, R.id.layoutBannerNative));
    }
}
