/*
 * Gives typed access to the border_lib_view views under a LinearLayout root, so callers need no
 * lookups of their own. A caller either gets a new tree from inflate, which hands its root to
 * bind, or passes an already inflated root straight to bind. bind looks each id up below the root
 * and passes the results to the private constructor, which only stores them. The fields are final,
 * so a binding always points at the tree it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.border_lib_view (BorderLibView). */
public final class BorderLibViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; private, so callers reach the tree only through that method and the
     * public child fields.
     */
    private final LinearLayout rootView;
    /**
     * Four rows follow this pattern (outer, inner, corner and border), each a SeekBar, a TextView
     * and an ImageView. Adding a row needs a field, a constructor parameter, an assignment and a
     * lookup in bind, all in matching order.
     */
    public final SeekBar seekBarOuter;
    public final TextView tvProgressOuter;
    public final ImageView imageOuter;
    public final SeekBar seekBarInner;
    public final TextView tvProgressInner;
    public final ImageView imageInner;
    public final SeekBar seekBarCorner;
    public final TextView tvProgressCorner;
    public final ImageView imageCorner;
    public final SeekBar seekBarBorder;
    public final TextView tvProgressBorder;
    public final ImageView imageBorder;
    public final LinearLayout layoutReset;
    public final ImageView imageReset;
    public final TextView tvReset;

    /**
     * Arguments are positional, and several parameters share a type, such as the four SeekBars.
     * Swapping two of them in bind would still compile and would store the wrong view in each
     * field.
     */
    private BorderLibViewBinding(LinearLayout rootView, SeekBar seekBarOuter, TextView tvProgressOuter, ImageView imageOuter, SeekBar seekBarInner, TextView tvProgressInner, ImageView imageInner, SeekBar seekBarCorner, TextView tvProgressCorner, ImageView imageCorner, SeekBar seekBarBorder, TextView tvProgressBorder, ImageView imageBorder, LinearLayout layoutReset, ImageView imageReset, TextView tvReset) {
        this.rootView = rootView;
        this.seekBarOuter = seekBarOuter;
        this.tvProgressOuter = tvProgressOuter;
        this.imageOuter = imageOuter;
        this.seekBarInner = seekBarInner;
        this.tvProgressInner = tvProgressInner;
        this.imageInner = imageInner;
        this.seekBarCorner = seekBarCorner;
        this.tvProgressCorner = tvProgressCorner;
        this.imageCorner = imageCorner;
        this.seekBarBorder = seekBarBorder;
        this.tvProgressBorder = tvProgressBorder;
        this.imageBorder = imageBorder;
        this.layoutReset = layoutReset;
        this.imageReset = imageReset;
        this.tvReset = tvReset;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so the parent still supplies layout params, then adds the root itself.
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static BorderLibViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.border_lib_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The cast throws ClassCastException when the root is not a LinearLayout. Each lookup searches
     * only below the root and returns null for an absent id, and that null is stored as is.
     */
    public static BorderLibViewBinding bind(View rootView) {
        return new BorderLibViewBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.seekBarOuter),
                ViewBindings.findChildViewById(rootView, R.id.tvProgressOuter),
                ViewBindings.findChildViewById(rootView, R.id.imageOuter),
                ViewBindings.findChildViewById(rootView, R.id.seekBarInner),
                ViewBindings.findChildViewById(rootView, R.id.tvProgressInner),
                ViewBindings.findChildViewById(rootView, R.id.imageInner),
                ViewBindings.findChildViewById(rootView, R.id.seekBarCorner),
                ViewBindings.findChildViewById(rootView, R.id.tvProgressCorner),
                ViewBindings.findChildViewById(rootView, R.id.imageCorner),
                ViewBindings.findChildViewById(rootView, R.id.seekBarBorder),
                ViewBindings.findChildViewById(rootView, R.id.tvProgressBorder),
                ViewBindings.findChildViewById(rootView, R.id.imageBorder),
                ViewBindings.findChildViewById(rootView, R.id.layoutReset),
                ViewBindings.findChildViewById(rootView, R.id.imageReset),
                ViewBindings.findChildViewById(rootView, R.id.tvReset));
    }
}
