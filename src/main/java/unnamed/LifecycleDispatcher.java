/*
 * Replays lifecycle callbacks up to the fragment's current level from k(). A level above 0 calls f
 * with the bundle stored under key in l(), or with null when l() is null. Levels 2 to 5 then add
 * j, h, k and g in turn, so level 3 calls f, j and h. k() is read again before each step.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class LifecycleDispatcher implements Runnable {
    public final pa4 callback;
    public final String key;
    public final jdb fragment;

    public LifecycleDispatcher(jdb fragment, pa4 callback, String key) {
        this.callback = callback;
        this.key = key;
        Objects.requireNonNull(fragment);
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        jdb fragment = this.fragment;
        pa4 callback = this.callback;
        if (fragment.k() > 0) {
            Bundle bundle = fragment.l() != null ? fragment.l().getBundle(this.key)
                    : null;
            callback.f(bundle);
        }
        if (fragment.k() >= 2) {
            callback.j();
        }
        if (fragment.k() >= 3) {
            callback.h();
        }
        if (fragment.k() >= 4) {
            callback.k();
        }
        if (fragment.k() >= 5) {
            callback.g();
        }
    }
}
