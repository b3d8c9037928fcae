/*
 * Inflates the alert layout or wraps an existing one, then finds its dismiss and accept buttons by
 * id and keeps them with the root. A button missing from the layout is left null, because this
 * binding does not check for missing views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.alert (DialogFactory.createAlertDialog). */
public final class AlertBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatButton btnDismiss;
    public final AppCompatButton btnAccept;

    private AlertBinding(LinearLayout rootView, AppCompatButton btnDismiss, AppCompatButton btnAccept) {
        this.rootView = rootView;
        this.btnDismiss = btnDismiss;
        this.btnAccept = btnAccept;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the call returns the layout's own root rather than the
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.alert, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AlertBinding bind(View rootView) {
        // The layout's root must be a LinearLayout, or this cast throws.
        return new AlertBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.btnDismiss),
                ViewBindings.findChildViewById(rootView, R.id.btnAccept));
    }
}
