/*
 * Gives an adapter the flError and imageError views of the row built from item_error. inflate
 * builds the tree with parent supplying layout params and attaches it only on request. It then
 * passes the root, already cast to ConstraintLayout, to the private constructor, which looks up
 * both children below it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.item_error (the pack detail's empty row with its reload image). */
public final class ItemErrorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout flError;
    public final AppCompatImageView imageError;

    private ItemErrorBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // findChildViewById never matches the root itself and returns null for an id it cannot
        // find, so both fields can be null.
        this.flError = ViewBindings.findChildViewById(rootView, R.id.flError);
        this.imageError = ViewBindings.findChildViewById(rootView, R.id.imageError);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_error, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemErrorBinding((ConstraintLayout) root);
    }
}
