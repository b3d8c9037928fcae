/*
 * Holds the views of the onboarding layout: a FrameLayout root and the ViewPager2 with id
 * viewPager. Both inflate overloads end in bind, which casts the root and looks the pager up by
 * id, so a layout whose root is not a FrameLayout fails with ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.activity_on_boarding. */
public final class ActivityOnBoardingBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ViewPager2 viewPager;

    private ActivityOnBoardingBinding(FrameLayout rootView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityOnBoardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOnBoardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout params.
        // Attaching is done by addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityOnBoardingBinding bind(View rootView) {
        return new ActivityOnBoardingBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.viewPager));
    }
}
