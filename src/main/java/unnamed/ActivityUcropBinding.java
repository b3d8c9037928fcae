/*
 * Holds the crop screen's views under a LinearLayout root: a back image, a crop button and the
 * uCrop library's UCropView. Only a parentless inflate exists. It passes the inflated root
 * straight to bind, which can also wrap a root inflated elsewhere, as long as it is a LinearLayout
 * holding these ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;
import com.yalantis.ucrop.view.UCropView;

/** View binding for R.layout.activity_ucrop (UCropActivity). */
public final class ActivityUcropBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView imageBack;
    public final AppCompatButton btnCrop;
    public final UCropView ucropView;

    private ActivityUcropBinding(LinearLayout rootView, AppCompatImageView imageBack, AppCompatButton btnCrop, UCropView ucropView) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.btnCrop = btnCrop;
        this.ucropView = ucropView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUcropBinding inflate(LayoutInflater inflater) {
        // A null parent means no layout params are built for the root, so its layout_ attributes
        // in the XML have no effect.
        return bind(inflater.inflate(R.layout.activity_ucrop, null, false));
    }

    public static ActivityUcropBinding bind(View rootView) {
        return new ActivityUcropBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imageBack),
                ViewBindings.findChildViewById(rootView, R.id.btnCrop),
                ViewBindings.findChildViewById(rootView, R.id.ucropView));
    }
}
