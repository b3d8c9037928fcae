/*
 * Holds the slide-show layout: one AppCompatImageView, imageSlide, under a FrameLayout root.
 * inflate passes a null parent and no attach flag, then hands the root to bind, which also wraps a
 * root inflated elsewhere if it is a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.activity_slide_show (SlideShowActivity). */
public final class ActivitySlideShowBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView imageSlide;

    private ActivitySlideShowBinding(FrameLayout rootView, AppCompatImageView imageSlide) {
        this.rootView = rootView;
        this.imageSlide = imageSlide;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySlideShowBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root, so its layout_
        // attributes in the XML are ignored.
        return bind(inflater.inflate(R.layout.activity_slide_show, null, false));
    }

    public static ActivitySlideShowBinding bind(View rootView) {
        return new ActivitySlideShowBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imageSlide));
    }
}
