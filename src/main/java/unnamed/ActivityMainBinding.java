package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.activity_main (MainActivity). */
public final class ActivityMainBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView rvFrames;
    public final ProgressBar progressBar;

    private ActivityMainBinding(FrameLayout rootView, RecyclerView rvFrames, ProgressBar progressBar) {
        this.rootView = rootView;
        this.rvFrames = rvFrames;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.rvFrames),
                ViewBindings.findChildViewById(rootView, R.id.progressBar));
    }
}
