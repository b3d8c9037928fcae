/*
 * Gives typed access to the custom_toolbar views under a ConstraintLayout root. inflate builds the
 * tree and hands it to bind; bind also works on its own for an already inflated root. It looks up
 * seven ids below the root and passes them in order to the private constructor, which only stores
 * them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.custom_toolbar (CustomToolbar). */
public final class CustomToolbarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView imageBack;
    /**
     * viewMarginStart and viewLineToolbar are plain Views, so any view class under those ids binds
     * without a cast failure.
     */
    public final View viewMarginStart;
    public final TextView tvTitle;
    public final AppCompatImageView imageUpDown;
    public final AppCompatImageView imageAction;
    /**
     * Named as text but typed AppCompatButton; the view under tvAction must be that class or bind
     * throws ClassCastException.
     */
    public final AppCompatButton tvAction;
    public final View viewLineToolbar;

    /**
     * Three parameters share AppCompatImageView and two accept any View. A reordering among them
     * in bind compiles and stores the wrong views.
     */
    private CustomToolbarBinding(ConstraintLayout rootView, AppCompatImageView imageBack, View viewMarginStart, TextView tvTitle, AppCompatImageView imageUpDown, AppCompatImageView imageAction, AppCompatButton tvAction, View viewLineToolbar) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.viewMarginStart = viewMarginStart;
        this.tvTitle = tvTitle;
        this.imageUpDown = imageUpDown;
        this.imageAction = imageAction;
        this.tvAction = tvAction;
        this.viewLineToolbar = viewLineToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CustomToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CustomToolbarBinding bind(View rootView) {
        return new CustomToolbarBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imageBack),
                ViewBindings.findChildViewById(rootView, R.id.viewMarginStart),
                ViewBindings.findChildViewById(rootView, R.id.tvTitle),
                ViewBindings.findChildViewById(rootView, R.id.imageUpDown),
                ViewBindings.findChildViewById(rootView, R.id.imageAction),
                ViewBindings.findChildViewById(rootView, R.id.tvAction),
                ViewBindings.findChildViewById(rootView, R.id.viewLineToolbar));
    }
}
