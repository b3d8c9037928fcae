/*
 * Gates lifecycle callbacks to a listener behind two atomic flags. attach sets ready, registers
 * with the host and notifies the listener; after that, the first sendScreen with a non-empty name
 * sets tracking and reports the screen. While tracking is set, resume and activity start/resume
 * events are forwarded. Pause or destroy clears tracking and is forwarded only if tracking was
 * set.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityTracker {

    public final AtomicBoolean tracking = new AtomicBoolean(false);

    public final AtomicBoolean ready = new AtomicBoolean(false);

    public final ActivityTrackerListener listener;

    public ActivityTracker(ActivityTrackerListener listener) {
        this.listener = listener;
    }

    public final void attach(TrackerHost tracker) {
        ready.set(true);
        tracker.register(this);
        listener.onAttached();
    }

    public final void sendScreen(String screenName) {
        // The checks short-circuit, so an empty name or an unattached tracker never sets tracking;
        // getAndSet then lets only the first call report until pause or destroy clears the flag.
        if (!TextChecks.isEmpty(screenName) && ready.get()
            && !tracking.getAndSet(true)) {
            listener.onScreen(screenName);
        }
    }

    public final void onResume() {
        if (tracking.get()) {
            listener.onResume();
        }
    }

    public final void onPause() {
        if (!tracking.getAndSet(false)) {
            return;
        }
        listener.onPause();
    }

    public final void onActivityStarted(Activity activity) {
        if (tracking.get()) {
            listener.onActivityStarted();
        }
    }

    public final void onActivityResumed(Activity activity) {
        if (tracking.get()) {
            listener.onActivityResumed();
        }
    }

    /**
     * Returns false on both paths, whether or not tracking was active.
     */
    public final boolean onActivityDestroyed(Activity destroyedActivity) {
        if (!tracking.getAndSet(false)) {
            return false;
        }
        listener.onActivityDestroyed();
        return false;
    }
}
