/*
 * Holds the views of the Q&A layout: the toolbar and a LinearLayout, layoutQuestions, under a
 * LinearLayout root. The one-argument inflate passes a null parent without attaching. The
 * three-argument inflate can add the root to a parent, and both hand the root to bind for the cast
 * and the lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.core.baseui.toolbar.CoreToolbarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.activity_qa. */
public final class ActivityQaBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoreToolbarView toolbar;
    public final LinearLayout layoutQuestions;

    private ActivityQaBinding(LinearLayout rootView, CoreToolbarView toolbar, LinearLayout layoutQuestions) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutQuestions = layoutQuestions;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityQaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attachToRoot is false. When
        // attachToParent is true, addView attaches the root, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_qa, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityQaBinding bind(View rootView) {
        return new ActivityQaBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.layoutQuestions));
    }
}
