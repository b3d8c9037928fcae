/*
 * Binds the uninstall survey's host layout. It keeps only its FrameLayout root and looks up no
 * child views. UninstallConfirmFragment inflates it unattached in createBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.uninstall_confirm. */
public final class UninstallConfirmBinding implements ViewBinding {
    private final FrameLayout rootView;

    private UninstallConfirmBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static UninstallConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UninstallConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uninstall_confirm, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static UninstallConfirmBinding bind(View rootView) {
        // With nothing to look up, any FrameLayout root binds. A root of another type throws
        // ClassCastException at this cast.
        return new UninstallConfirmBinding((FrameLayout) rootView);
    }
}
