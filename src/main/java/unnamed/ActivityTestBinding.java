/*
 * Holds the views of activity_test under a LinearLayout root: two TextViews, tvNoteAds and
 * tvAppRunning, and the layoutAdLoading LinearLayout. inflate(inflater) passes a null parent
 * without attaching. The three-argument inflate can add the root to a parent, and both reach bind
 * for the cast and the lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.activity_test. */
public final class ActivityTestBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvNoteAds;
    public final TextView tvAppRunning;
    public final LinearLayout layoutAdLoading;

    private ActivityTestBinding(LinearLayout rootView, TextView tvNoteAds, TextView tvAppRunning, LinearLayout layoutAdLoading) {
        this.rootView = rootView;
        this.tvNoteAds = tvNoteAds;
        this.tvAppRunning = tvAppRunning;
        this.layoutAdLoading = layoutAdLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here, since attachToRoot is false. The addView that
        // follows attaches the root when attachToParent is true, and then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityTestBinding bind(View rootView) {
        return new ActivityTestBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.tvNoteAds),
                ViewBindings.findChildViewById(rootView, R.id.tvAppRunning),
                ViewBindings.findChildViewById(rootView, R.id.layoutAdLoading));
    }
}
