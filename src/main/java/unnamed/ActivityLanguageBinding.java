/*
 * Looks up the language screen's toolbar, loading view, language list, ad container and
 * placeholder by id once, in bind. Both inflate overloads end in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.customview.CustomToolbar;
import com.dorvetor.flowerframe.ui.customview.LoadingView;

/** View binding for R.layout.activity_language. */
public final class ActivityLanguageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CustomToolbar toolbar;
    public final LoadingView loadingView;
    public final RecyclerView recyclerLanguage;
    public final FrameLayout adContainer;
    public final View adPlaceholder;

    /**
     * Constructor arguments are matched by position to the lookups in bind. adPlaceholder is typed
     * only as View, so any view type with that id fits.
     */
    private ActivityLanguageBinding(FrameLayout rootView, CustomToolbar toolbar, LoadingView loadingView, RecyclerView recyclerLanguage, FrameLayout adContainer, View adPlaceholder) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.loadingView = loadingView;
        this.recyclerLanguage = recyclerLanguage;
        this.adContainer = adContainer;
        this.adPlaceholder = adPlaceholder;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated detached and added by hand only when attachToParent is true, so
     * a null parent then fails.
     */
    public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The cast requires the layout root to be a FrameLayout. Each lookup searches the root's
     * descendants, not the root itself.
     */
    public static ActivityLanguageBinding bind(View rootView) {
        return new ActivityLanguageBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.loadingView),
                ViewBindings.findChildViewById(rootView, R.id.recyclerLanguage),
                ViewBindings.findChildViewById(rootView, R.id.adContainer),
                ViewBindings.findChildViewById(rootView, R.id.adPlaceholder));
    }
}
