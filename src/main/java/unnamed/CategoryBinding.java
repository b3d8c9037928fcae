/*
 * Gives typed access to the category layout's title, tag filter and close button under a
 * LinearLayout root. Both inflate overloads end in bind, which looks the three ids up below the
 * root and hands them to the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.category (DialogFactory.createCategoryDialog). */
public final class CategoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    /**
     * The lookup result is cast to TagFilterView, so the view under tagFilter must be that class
     * or bind throws ClassCastException.
     */
    public final TagFilterView tagFilter;
    public final AppCompatButton btnClose;

    private CategoryBinding(LinearLayout rootView, TextView tvTitle, TagFilterView tagFilter, AppCompatButton btnClose) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tagFilter = tagFilter;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root gets no layout params, so its layout_ attributes in the XML are
     * dropped.
     */
    public static CategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.category, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CategoryBinding bind(View rootView) {
        return new CategoryBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.tvTitle),
                ViewBindings.findChildViewById(rootView, R.id.tagFilter),
                ViewBindings.findChildViewById(rootView, R.id.btnClose));
    }
}
