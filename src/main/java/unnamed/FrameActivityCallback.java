/*
 * Declares a single hook that receives the FrameActivity to bind to.
 */
package unnamed;

import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity;

public interface FrameActivityCallback {
    abstract void bindActivity(FrameActivity activity);
}
