/*
 * Holds the views of the settings layout under a FrameLayout root: a toolbar, six TextView rows
 * (language, policy, Q&A, terms, feedback, VIP) and the flInAppPurchase FrameLayout. Inflating
 * goes through bind, which casts the root and finds each row by its id, so the layout's root must
 * be a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.core.baseui.toolbar.CoreToolbarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.activity_settings. */
public final class ActivitySettingsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CoreToolbarView toolbar;
    public final TextView tvLanguage;
    public final TextView tvPolicy;
    public final TextView tvQA;
    public final TextView tvTerms;
    public final TextView tvFeedback;
    public final TextView tvVip;
    public final FrameLayout flInAppPurchase;

    /**
     * The nine arguments are positional. A view added to this binding needs a field, a parameter
     * here and a lookup in bind, all in the same order.
     */
    private ActivitySettingsBinding(FrameLayout rootView, CoreToolbarView toolbar, TextView tvLanguage, TextView tvPolicy, TextView tvQA, TextView tvTerms,
            TextView tvFeedback, TextView tvVip, FrameLayout flInAppPurchase) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvLanguage = tvLanguage;
        this.tvPolicy = tvPolicy;
        this.tvQA = tvQA;
        this.tvTerms = tvTerms;
        this.tvFeedback = tvFeedback;
        this.tvVip = tvVip;
        this.flInAppPurchase = flInAppPurchase;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false keeps the parent to supplying layout params. The following
        // addView attaches the root only when asked, and fails on a null parent if attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivitySettingsBinding bind(View rootView) {
        return new ActivitySettingsBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.tvLanguage),
                ViewBindings.findChildViewById(rootView, R.id.tvPolicy),
                ViewBindings.findChildViewById(rootView, R.id.tvQA),
                ViewBindings.findChildViewById(rootView, R.id.tvTerms),
                ViewBindings.findChildViewById(rootView, R.id.tvFeedback),
                ViewBindings.findChildViewById(rootView, R.id.tvVip),
                ViewBindings.findChildViewById(rootView, R.id.flInAppPurchase));
    }
}
