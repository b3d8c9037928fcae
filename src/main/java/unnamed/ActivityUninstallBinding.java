/*
 * Holds only the root FrameLayout of activity_uninstall. No child is looked up by id, so bind is a
 * bare cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.activity_uninstall. */
public final class ActivityUninstallBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivityUninstallBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityUninstallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUninstallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, since attachToRoot is false. When attachToParent
        // is true, the root is attached by addView, so parent must not be null then.
        View root = inflater.inflate(R.layout.activity_uninstall, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityUninstallBinding bind(View rootView) {
        // Throws ClassCastException if the root view is not a FrameLayout.
        return new ActivityUninstallBinding((FrameLayout) rootView);
    }
}
