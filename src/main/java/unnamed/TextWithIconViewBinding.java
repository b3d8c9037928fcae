/*
 * Binds the icon-and-label layout. inflate creates the tree and hands its root to bind, which
 * finds the icon and the single text view by id and stores them with the root through the private
 * constructor. bind can also take a root inflated elsewhere, provided it is a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.text_with_icon_view (TextWithIconView). */
public final class TextWithIconViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView imageIcon;
    public final TextView textView;

    private TextWithIconViewBinding(LinearLayout rootView, AppCompatImageView imageIcon, TextView textView) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextWithIconViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextWithIconViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root gets the parent's layout params but stays unattached. It is attached below only
        // when attachToParent is true, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.text_with_icon_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TextWithIconViewBinding bind(View rootView) {
        // A missing id yields null for that field rather than an error.
        return new TextWithIconViewBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imageIcon),
                ViewBindings.findChildViewById(rootView, R.id.textView));
    }
}
