package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.resolution (DialogFactory.createResolutionDialog). */
public final class ResolutionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatRadioButton btnHigh;
    public final AppCompatRadioButton btnRegular;

    private ResolutionBinding(LinearLayout rootView, AppCompatRadioButton btnHigh, AppCompatRadioButton btnRegular) {
        this.rootView = rootView;
        this.btnHigh = btnHigh;
        this.btnRegular = btnRegular;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResolutionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResolutionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.resolution, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ResolutionBinding bind(View rootView) {
        return new ResolutionBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.btnHigh),
                ViewBindings.findChildViewById(rootView, R.id.btnRegular));
    }
}
