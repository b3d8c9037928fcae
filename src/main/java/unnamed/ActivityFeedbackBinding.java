/*
 * Looks up the feedback form's toolbar, rating bar, message field and send button by id once, in
 * bind, and keeps them as final fields. Both inflate overloads go through bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import com.core.baseui.toolbar.CoreToolbarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.activity_feedback (FeedbackActivity). */
public final class ActivityFeedbackBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoreToolbarView toolbar;
    public final RatingBar ratingBar;
    public final EditText edtMessage;
    public final TextView btnSend;

    private ActivityFeedbackBinding(LinearLayout rootView, CoreToolbarView toolbar, RatingBar ratingBar, EditText edtMessage, TextView btnSend) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ratingBar = ratingBar;
        this.edtMessage = edtMessage;
        this.btnSend = btnSend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated detached and is only added by hand when attachToParent is true,
     * so parent must not be null in that case. Passing parent still lets its layout params apply
     * to the root.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Arguments are positional and follow the constructor order. The cast requires a LinearLayout
     * root.
     */
    public static ActivityFeedbackBinding bind(View rootView) {
        return new ActivityFeedbackBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.ratingBar),
                ViewBindings.findChildViewById(rootView, R.id.edtMessage),
                ViewBindings.findChildViewById(rootView, R.id.btnSend));
    }
}
