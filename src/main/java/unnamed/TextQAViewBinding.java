/*
 * Binds the question-and-answer layout. bind takes an already inflated root, finds each child by
 * id with ViewBindings.findChildViewById and hands them all to a constructor that only stores
 * them. inflate routes through bind after inflating. The fields are a title with an expand image,
 * then four numbered groups, each a text view with two images.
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

/** View binding for R.layout.text_q_a_view (TextQAView). */
public final class TextQAViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvQATitle;
    public final AppCompatImageView imageExtend;
    /**
     * Each of the four groups follows one pattern, a text view N with images N and N1, e.g.
     * tvQAExtend2 with imageQA2 and imageQA21.
     */
    public final TextView tvQAExtend1;
    public final AppCompatImageView imageQA1;
    public final AppCompatImageView imageQA11;
    public final TextView tvQAExtend2;
    public final AppCompatImageView imageQA2;
    public final AppCompatImageView imageQA21;
    public final TextView tvQAExtend3;
    public final AppCompatImageView imageQA3;
    public final AppCompatImageView imageQA31;
    public final TextView tvQAExtend4;
    public final AppCompatImageView imageQA4;
    public final AppCompatImageView imageQA41;

    /**
     * Stores the views as given; every lookup is done in bind.
     */
    private TextQAViewBinding(LinearLayout rootView, TextView tvQATitle, AppCompatImageView imageExtend, TextView tvQAExtend1, AppCompatImageView imageQA1, AppCompatImageView imageQA11, TextView tvQAExtend2, AppCompatImageView imageQA2, AppCompatImageView imageQA21, TextView tvQAExtend3, AppCompatImageView imageQA3, AppCompatImageView imageQA31, TextView tvQAExtend4, AppCompatImageView imageQA4, AppCompatImageView imageQA41) {
        this.rootView = rootView;
        this.tvQATitle = tvQATitle;
        this.imageExtend = imageExtend;
        this.tvQAExtend1 = tvQAExtend1;
        this.imageQA1 = imageQA1;
        this.imageQA11 = imageQA11;
        this.tvQAExtend2 = tvQAExtend2;
        this.imageQA2 = imageQA2;
        this.imageQA21 = imageQA21;
        this.tvQAExtend3 = tvQAExtend3;
        this.imageQA3 = imageQA3;
        this.imageQA31 = imageQA31;
        this.tvQAExtend4 = tvQAExtend4;
        this.imageQA4 = imageQA4;
        this.imageQA41 = imageQA41;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root stored at construction, the view that contains every field above.
        return rootView;
    }

    public static TextQAViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextQAViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false; the addView below attaches it only when attachToParent is
        // set.
        View root = inflater.inflate(R.layout.text_q_a_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Works on any root already inflated from this layout, not only one produced by inflate.
     */
    public static TextQAViewBinding bind(View rootView) {
        // findChildViewById searches the root's children by id and yields null for an id it does
        // not find, so a missing view leaves its field null. The root itself must be a
        // LinearLayout for this cast.
        return new TextQAViewBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.tvQATitle),
                ViewBindings.findChildViewById(rootView, R.id.imageExtend),
                ViewBindings.findChildViewById(rootView, R.id.tvQAExtend1),
                ViewBindings.findChildViewById(rootView, R.id.imageQA1),
                ViewBindings.findChildViewById(rootView, R.id.imageQA11),
                ViewBindings.findChildViewById(rootView, R.id.tvQAExtend2),
                ViewBindings.findChildViewById(rootView, R.id.imageQA2),
                ViewBindings.findChildViewById(rootView, R.id.imageQA21),
                ViewBindings.findChildViewById(rootView, R.id.tvQAExtend3),
                ViewBindings.findChildViewById(rootView, R.id.imageQA3),
                ViewBindings.findChildViewById(rootView, R.id.imageQA31),
                ViewBindings.findChildViewById(rootView, R.id.tvQAExtend4),
                ViewBindings.findChildViewById(rootView, R.id.imageQA4),
                ViewBindings.findChildViewById(rootView, R.id.imageQA41));
    }
}
