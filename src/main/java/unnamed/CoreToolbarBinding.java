/*
 * Gives typed access to the core_toolbar views under a ConstraintLayout root, two of them the core
 * view library's RippleImageView. Callers use inflate or bind, and inflate always ends in bind.
 * bind runs six lookups below the root and passes them to the private constructor in declaration
 * order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.core.gscore.view.RippleImageView;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.core_toolbar (CoreToolbarView). */
public final class CoreToolbarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The views under rivBack and rivAction must be RippleImageViews, or bind throws
     * ClassCastException at the cast.
     */
    public final RippleImageView rivBack;
    public final ConstraintLayout clTitle;
    public final TextView tvTitle;
    public final AppCompatImageView imageUpDown;
    public final AppCompatTextView tvAction;
    public final RippleImageView rivAction;

    /**
     * Arguments are positional, and the two RippleImageView parameters are interchangeable to the
     * compiler. Swapping them in bind would compile and bind back and action the wrong way round.
     */
    private CoreToolbarBinding(ConstraintLayout rootView, RippleImageView rivBack, ConstraintLayout clTitle, TextView tvTitle, AppCompatImageView imageUpDown, AppCompatTextView tvAction, RippleImageView rivAction) {
        this.rootView = rootView;
        this.rivBack = rivBack;
        this.clTitle = clTitle;
        this.tvTitle = tvTitle;
        this.imageUpDown = imageUpDown;
        this.tvAction = tvAction;
        this.rivAction = rivAction;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CoreToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then adds the root to parent itself; attachToParent true with a null
     * parent throws NullPointerException.
     */
    public static CoreToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.core_toolbar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CoreToolbarBinding bind(View rootView) {
        return new CoreToolbarBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.rivBack),
                ViewBindings.findChildViewById(rootView, R.id.clTitle),
                ViewBindings.findChildViewById(rootView, R.id.tvTitle),
                ViewBindings.findChildViewById(rootView, R.id.imageUpDown),
                ViewBindings.findChildViewById(rootView, R.id.tvAction),
                ViewBindings.findChildViewById(rootView, R.id.rivAction));
    }
}
