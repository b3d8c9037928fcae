/*
 * Holds the views of the policy layout under a LinearLayout root: a toolbar, a WebView with a
 * progress bar, and an error panel with a message and a retry button. Both inflate overloads
 * delegate to bind, so the root cast and the id lookups happen in one place.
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

/** View binding for R.layout.activity_policy. */
public final class ActivityPolicyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoreToolbarView toolbar;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final LinearLayout layoutError;
    public final TextView tvError;
    public final Button btnRetry;

    private ActivityPolicyBinding(LinearLayout rootView, CoreToolbarView toolbar, WebView webView, ProgressBar progressBar, LinearLayout layoutError, TextView tvError, Button btnRetry) {
        this.rootView = rootView;
        this.toolbar = toolbar;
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

    public static ActivityPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view. The explicit addView then attaches it, and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_policy, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityPolicyBinding bind(View rootView) {
        // Arguments follow the constructor's order, toolbar through btnRetry. Each lookup searches
        // the views under rootView for the id, and its generic return type takes the type of the
        // matching constructor parameter.
        return new ActivityPolicyBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.webView),
                ViewBindings.findChildViewById(rootView, R.id.progressBar),
                ViewBindings.findChildViewById(rootView, R.id.layoutError),
                ViewBindings.findChildViewById(rootView, R.id.tvError),
                ViewBindings.findChildViewById(rootView, R.id.btnRetry));
    }
}
