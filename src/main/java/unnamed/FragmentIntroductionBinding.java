/*
 * Binds an introduction page: an image, a title, a page indicator and a next label under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up each child once and passes
 * it to the private constructor. bind can also wrap a view that was inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.fragment_introduction. */
public final class FragmentIntroductionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivIntroduction;
    public final TextView tvTitle;
    public final PageIndicatorView indicator;
    public final TextView tvNext;

    private FragmentIntroductionBinding(LinearLayout rootView, ImageView ivIntroduction, TextView tvTitle, PageIndicatorView indicator, TextView tvNext) {
        this.rootView = rootView;
        this.ivIntroduction = ivIntroduction;
        this.tvTitle = tvTitle;
        this.indicator = indicator;
        this.tvNext = tvNext;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentIntroductionBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes in the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentIntroductionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
        // The view is added by hand after inflating, so attachToParent true requires a non-null
        // parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentIntroductionBinding bind(View rootView) {
        // A root other than a LinearLayout makes this cast throw.
        return new FragmentIntroductionBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.ivIntroduction),
                ViewBindings.findChildViewById(rootView, R.id.tvTitle),
                ViewBindings.findChildViewById(rootView, R.id.indicator),
                ViewBindings.findChildViewById(rootView, R.id.tvNext));
    }
}
