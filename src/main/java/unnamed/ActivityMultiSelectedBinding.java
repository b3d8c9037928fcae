/*
 * Binds the two containers of the multi-select screen by id once, in bind, and keeps them as final
 * fields; inflate feeds its root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.activity_multi_selected (MultiSelectedActivity). */
public final class ActivityMultiSelectedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout flPicker;
    public final FrameLayout flGallery;

    private ActivityMultiSelectedBinding(LinearLayout rootView, FrameLayout flPicker, FrameLayout flGallery) {
        this.rootView = rootView;
        this.flPicker = flPicker;
        this.flGallery = flGallery;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMultiSelectedBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the layout_ attributes on the XML root are ignored until
        // the view is attached.
        return bind(inflater.inflate(R.layout.activity_multi_selected, null, false));
    }

    /**
     * The cast requires a LinearLayout root. The picker and gallery are looked up in parameter
     * order.
     */
    public static ActivityMultiSelectedBinding bind(View rootView) {
        return new ActivityMultiSelectedBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.flPicker),
                ViewBindings.findChildViewById(rootView, R.id.flGallery));
    }
}
