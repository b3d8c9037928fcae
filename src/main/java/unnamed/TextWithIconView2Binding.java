/*
 * Binds the row layout with an icon, a title and a content text. inflate builds the view tree and
 * passes its root to bind, which looks up the three child views by id and stores them with the
 * root through the private constructor. bind also works on a root inflated elsewhere, as long as
 * that root is a LinearLayout; any other root type makes the cast throw ClassCastException.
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

/** View binding for R.layout.text_with_icon_view2 (TextWithIconView2). */
public final class TextWithIconView2Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView imageIcon;
    public final TextView tvTitle;
    public final TextView tvContent;

    private TextWithIconView2Binding(LinearLayout rootView, AppCompatImageView imageIcon, TextView tvTitle, TextView tvContent) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextWithIconView2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextWithIconView2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but the root is not attached here. The addView below
        // attaches it only on request, and only with a non-null parent.
        View root = inflater.inflate(R.layout.text_with_icon_view2, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TextWithIconView2Binding bind(View rootView) {
        // Each lookup returns null when the layout has no view with that id, and nothing here
        // checks for it, so any of the three fields can be null.
        return new TextWithIconView2Binding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imageIcon),
                ViewBindings.findChildViewById(rootView, R.id.tvTitle),
                ViewBindings.findChildViewById(rootView, R.id.tvContent));
    }
}
