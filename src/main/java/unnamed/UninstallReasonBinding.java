/*
 * Binds the uninstall reason step under a LinearLayout root: a toolbar, a RadioGroup, six reason
 * RadioButtons, an uninstall button, a cancel button and an ad container. inflate builds the tree
 * and passes it to bind, which finds every view by id and hands them, in declaration order, to the
 * private constructor. bind also takes a root inflated elsewhere, as long as it is a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.core.ads.customviews.ads.BannerNativeContainerLayout;
import com.core.baseui.toolbar.CoreToolbarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.uninstall_reason. */
public final class UninstallReasonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoreToolbarView toolbar;
    public final RadioGroup radioGroup;
    public final RadioButton reason1;
    public final RadioButton reason2;
    public final RadioButton reason3;
    public final RadioButton reason4;
    public final RadioButton reason5;
    public final RadioButton reason6;
    public final Button btnUninstall;
    public final Button btnCancel;
    public final BannerNativeContainerLayout layoutBannerNative;

    /**
     * Twelve arguments, six of them RadioButtons and two of them Buttons. A swap between
     * same-typed arguments compiles silently, so this order and bind's lookup order must match
     * exactly.
     */
    private UninstallReasonBinding(LinearLayout rootView, CoreToolbarView toolbar, RadioGroup radioGroup, RadioButton reason1, RadioButton reason2, RadioButton reason3, RadioButton reason4, RadioButton reason5, RadioButton reason6, Button btnUninstall, Button btnCancel, BannerNativeContainerLayout layoutBannerNative) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.radioGroup = radioGroup;
        this.reason1 = reason1;
        this.reason2 = reason2;
        this.reason3 = reason3;
        this.reason4 = reason4;
        this.reason5 = reason5;
        this.reason6 = reason6;
        this.btnUninstall = btnUninstall;
        this.btnCancel = btnCancel;
        this.layoutBannerNative = layoutBannerNative;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UninstallReasonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UninstallReasonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated with the parent's layout params but left unattached. addView
        // attaches it only when attachToParent is true, and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.uninstall_reason, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static UninstallReasonBinding bind(View rootView) {
        // Each generic lookup casts to its parameter's type, so a view of the wrong class throws
        // ClassCastException here. An id missing from the layout gives null, which is stored
        // unchecked. Example: with no reason6 in the layout, reason6 is null while the other
        // eleven views bind.
        return new UninstallReasonBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.radioGroup),
                ViewBindings.findChildViewById(rootView, R.id.reason1),
                ViewBindings.findChildViewById(rootView, R.id.reason2),
                ViewBindings.findChildViewById(rootView, R.id.reason3),
                ViewBindings.findChildViewById(rootView, R.id.reason4),
                ViewBindings.findChildViewById(rootView, R.id.reason5),
                ViewBindings.findChildViewById(rootView, R.id.reason6),
                ViewBindings.findChildViewById(rootView, R.id.btnUninstall),
                ViewBindings.findChildViewById(rootView, R.id.btnCancel),
                ViewBindings.findChildViewById(rootView, R.id.layoutBannerNative));
    }
}
