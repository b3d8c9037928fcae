/*
 * Binds a cell built from item_tattoo: the imageTattoo and imageError images over a FrameLayout
 * root. The one-argument inflate calls the three-argument one with no parent. That method
 * inflates, attaches if asked and calls bind to cast the root and find both images; bind also
 * serves roots inflated by other code.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.item_tattoo (a sticker of the sticker panel). */
public final class ItemTattooBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView imageTattoo;
    public final AppCompatImageView imageError;

    private ItemTattooBinding(FrameLayout rootView, AppCompatImageView imageTattoo, AppCompatImageView imageError) {
        this.rootView = rootView;
        this.imageTattoo = imageTattoo;
        this.imageError = imageError;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemTattooBinding inflate(LayoutInflater inflater) {
        // With no parent, the XML's layout_ attributes on the root are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ItemTattooBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tattoo, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemTattooBinding bind(View rootView) {
        // Either image field is null if its id is absent below the root.
        return new ItemTattooBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imageTattoo),
                ViewBindings.findChildViewById(rootView, R.id.imageError));
    }
}
