/*
 * Binds the home screen's frame list, progress bar, nine text buttons and purchase container by id
 * once, in bind. Callers reach each view through these final fields rather than by looking it up
 * again. Every path through inflate ends in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.activity_main (MainActivity). */
public final class ActivityMainBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView rvFrames;
    public final ProgressBar progressBar;
    public final TextView btnSettings;
    public final TextView btnFrames;
    public final TextView btnCollage;
    public final TextView btnEditor;
    public final TextView btnFreeStyle;
    public final TextView btnHotFrames;
    public final TextView btnShop;
    public final TextView btnAlbum;
    public final TextView btnVip;
    public final FrameLayout flInAppPurchase;

    /**
     * Nine consecutive parameters are all TextView, so a swapped argument here or in bind still
     * compiles and silently wires the wrong button. The order must match bind's lookups exactly.
     */
    private ActivityMainBinding(FrameLayout rootView, RecyclerView rvFrames, ProgressBar progressBar,
            TextView btnSettings, TextView btnFrames, TextView btnCollage, TextView btnEditor, TextView btnFreeStyle, TextView btnHotFrames, TextView btnShop, TextView btnAlbum,
            TextView btnVip, FrameLayout flInAppPurchase) {
        this.rootView = rootView;
        this.rvFrames = rvFrames;
        this.progressBar = progressBar;
        this.btnSettings = btnSettings;
        this.btnFrames = btnFrames;
        this.btnCollage = btnCollage;
        this.btnEditor = btnEditor;
        this.btnFreeStyle = btnFreeStyle;
        this.btnHotFrames = btnHotFrames;
        this.btnShop = btnShop;
        this.btnAlbum = btnAlbum;
        this.btnVip = btnVip;
        this.flInAppPurchase = flInAppPurchase;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is detached, then the root is added to parent only when attachToParent is true; in
     * that case parent must not be null. Supplying parent applies its layout params to the root.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The cast requires a FrameLayout root. The lookups run in the constructor's parameter order,
     * and each searches only below the root.
     */
    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.rvFrames),
                ViewBindings.findChildViewById(rootView, R.id.progressBar),
                ViewBindings.findChildViewById(rootView, R.id.btnSettings),
                ViewBindings.findChildViewById(rootView, R.id.btnFrames),
                ViewBindings.findChildViewById(rootView, R.id.btnCollage),
                ViewBindings.findChildViewById(rootView, R.id.btnEditor),
                ViewBindings.findChildViewById(rootView, R.id.btnFreeStyle),
                ViewBindings.findChildViewById(rootView, R.id.btnHotFrames),
                ViewBindings.findChildViewById(rootView, R.id.btnShop),
                ViewBindings.findChildViewById(rootView, R.id.btnAlbum),
                ViewBindings.findChildViewById(rootView, R.id.btnVip),
                ViewBindings.findChildViewById(rootView, R.id.flInAppPurchase));
    }
}
