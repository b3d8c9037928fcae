/*
 * Holds the image and text views of one row built from item_language. Both inflate overloads end
 * in bind, which casts the root to LinearLayout and finds the two children by id. bind can also
 * wrap a row inflated by other means.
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

/** View binding for R.layout.item_language. */
public final class ItemLanguageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageLanguage;
    public final TextView tvLanguage;

    private ItemLanguageBinding(LinearLayout rootView, ImageView imageLanguage, TextView tvLanguage) {
        this.rootView = rootView;
        this.imageLanguage = imageLanguage;
        this.tvLanguage = tvLanguage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent means the row's layout_ attributes from the XML are not applied
        // as layout params.
        return inflate(inflater, null, false);
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemLanguageBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException; a missing child id gives a
        // null field.
        return new ItemLanguageBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imageLanguage),
                ViewBindings.findChildViewById(rootView, R.id.tvLanguage));
    }
}
