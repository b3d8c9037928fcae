/*
 * Binds the custom_toolbar_v2 views after inflating them straight into a caller's parent, which
 * then serves as the binding's root. The single inflate method does both steps. It inflates with
 * the parent as root, then looks the four ids up below that parent and stores them, so getRoot
 * returns the caller's own ViewGroup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.custom_toolbar_v2 (merged into CustomToolbarV2). */
public final class CustomToolbarV2Binding implements ViewBinding {
    /**
     * Typed ViewGroup because it is whatever parent the caller passed.
     */
    private final ViewGroup rootView;
    public final AppCompatImageView ibBack;
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView imageUpDown;
    public final AppCompatButton ibRight;

    private CustomToolbarV2Binding(ViewGroup rootView, AppCompatImageView ibBack, AppCompatTextView tvTitle, AppCompatImageView imageUpDown, AppCompatButton ibRight) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.tvTitle = tvTitle;
        this.imageUpDown = imageUpDown;
        this.ibRight = ibRight;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The lookups search the whole of parent, so a view already in parent with one of these ids,
     * such as one from an earlier call, can be found before the new one.
     */
    public static CustomToolbarV2Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.custom_toolbar_v2, parent);
        return new CustomToolbarV2Binding(parent,
                ViewBindings.findChildViewById(parent, R.id.ibBack),
                ViewBindings.findChildViewById(parent, R.id.tvTitle),
                ViewBindings.findChildViewById(parent, R.id.imageUpDown),
                ViewBindings.findChildViewById(parent, R.id.ibRight));
    }
}
