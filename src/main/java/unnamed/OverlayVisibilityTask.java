/*
 * Runnable that registers the given view with the tracker as a NOT_VISIBLE obstruction, with the
 * reason "Ad overlay".
 */
package unnamed;

import android.view.View;

public final class OverlayVisibilityTask implements Runnable {

    public final VisibilityTracker owner;
    public final View view;

    public OverlayVisibilityTask(VisibilityTracker tracker, View overlayView) {
        this.owner = tracker;
        this.view = overlayView;
    }

    @Override
    public final void run() {
        owner.addObstruction(view, Visibility.NOT_VISIBLE, "Ad overlay");
    }
}
