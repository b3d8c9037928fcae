/*
 * Holds the terms-and-conditions layout under a LinearLayout root: a toolbar, a plan TextView, a
 * WebView with a progress bar, and an error panel with a message and a retry button. Both inflate
 * overloads lead to bind, so the root cast and every id lookup live in one method.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.core.baseui.toolbar.CoreToolbarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.activity_terms_conditions. */
public final class ActivityTermsConditionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoreToolbarView toolbar;
    public final TextView tvPlan;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final LinearLayout layoutError;
    public final TextView tvError;
    public final Button btnRetry;

    private ActivityTermsConditionsBinding(LinearLayout rootView, CoreToolbarView toolbar, TextView tvPlan, WebView webView, ProgressBar progressBar, LinearLayout layoutError, TextView tvError, Button btnRetry) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvPlan = tvPlan;
        this.webView = webView;
        this.progressBar = progressBar;
        this.layoutError = layoutError;
        this.tvError = tvError;
        this.btnRetry = btnRetry;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTermsConditionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTermsConditionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params since attachToRoot is false. addView attaches
        // the root afterwards when attachToParent is true, and needs a non-null parent then.
        View root = inflater.inflate(R.layout.activity_terms_conditions, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityTermsConditionsBinding bind(View rootView) {
        // Argument order must match the constructor. tvPlan comes second, right after the toolbar,
        // which is where this binding differs from the policy binding. A swap between two TextView
        // lookups would still compile and go unnoticed.
        return new ActivityTermsConditionsBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.tvPlan),
                ViewBindings.findChildViewById(rootView, R.id.webView),
                ViewBindings.findChildViewById(rootView, R.id.progressBar),
                ViewBindings.findChildViewById(rootView, R.id.layoutError),
                ViewBindings.findChildViewById(rootView, R.id.tvError),
                ViewBindings.findChildViewById(rootView, R.id.btnRetry));
    }
}
