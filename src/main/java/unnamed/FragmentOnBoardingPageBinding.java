/*
 * Binds an onboarding page's title and next labels under a LinearLayout root. Both inflate
 * overloads route through bind, which can also wrap a view inflated elsewhere.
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

/** View binding for R.layout.fragment_on_boarding_page. */
public final class FragmentOnBoardingPageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvNext;

    private FragmentOnBoardingPageBinding(LinearLayout rootView, TextView tvTitle, TextView tvNext) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvNext = tvNext;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOnBoardingPageBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied as layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentOnBoardingPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_on_boarding_page, parent, false);
        // Attaching is done here by addView, so attachToParent true needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentOnBoardingPageBinding bind(View rootView) {
        // findChildViewById searches only below the root and gives null for an id the layout
        // lacks.
        return new FragmentOnBoardingPageBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.tvTitle),
                ViewBindings.findChildViewById(rootView, R.id.tvNext));
    }
}
