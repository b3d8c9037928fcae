/*
 * Gives typed access to the confirm layout's reject and accept buttons under a LinearLayout root,
 * using the same button ids as the choice layout. Either inflate overload passes the new root to
 * bind, which stores what the lookups return.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.confirm (DialogFactory.createConfirmDialog). */
public final class ConfirmBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatButton btnReject;
    public final AppCompatButton btnAccept;

    private ConfirmBinding(LinearLayout rootView, AppCompatButton btnReject, AppCompatButton btnAccept) {
        this.rootView = rootView;
        this.btnReject = btnReject;
        this.btnAccept = btnAccept;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes are dropped and it carries no layout
     * params.
     */
    public static ConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it. Inflating
     * unattached first still lets the parent supply layout params before the add.
     */
    public static ConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.confirm, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ConfirmBinding bind(View rootView) {
        return new ConfirmBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.btnReject),
                ViewBindings.findChildViewById(rootView, R.id.btnAccept));
    }
}
