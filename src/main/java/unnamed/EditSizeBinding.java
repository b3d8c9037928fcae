/*
 * Holds the views of the edit_size layout: inflate builds the layout and hands its root to bind,
 * which looks up the two size fields, the message text and the cancel and confirm buttons by id
 * and keeps them with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.edit_size (DialogFactory.createEditSizeDialog). */
public final class EditSizeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatEditText editWidth;
    public final AppCompatEditText editHeight;
    public final AppCompatTextView tvMessage;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnConfirm;

    /**
     * Private, so instances come only from bind, either directly or through an inflate overload.
     */
    private EditSizeBinding(LinearLayout rootView, AppCompatEditText editWidth, AppCompatEditText editHeight, AppCompatTextView tvMessage, AppCompatButton btnCancel, AppCompatButton btnConfirm) {
        this.rootView = rootView;
        this.editWidth = editWidth;
        this.editHeight = editHeight;
        this.tvMessage = tvMessage;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root gets no layout params from one, so its layout_ attributes are
     * dropped.
     */
    public static EditSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and added by hand, so both paths give bind the same
        // view. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.edit_size, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static EditSizeBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws, and a missing id leaves its field
        // null rather than failing here.
        return new EditSizeBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.editWidth),
                ViewBindings.findChildViewById(rootView, R.id.editHeight),
                ViewBindings.findChildViewById(rootView, R.id.tvMessage),
                ViewBindings.findChildViewById(rootView, R.id.btnCancel),
                ViewBindings.findChildViewById(rootView, R.id.btnConfirm));
    }
}
