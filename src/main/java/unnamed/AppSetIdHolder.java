/*
 * Caches one shared app-set-ID client and the last result it returned, guarded by the static lock.
 * getAppSetIdInfo calls refresh without forcing and then reads the cached value under the same
 * lock. refresh creates the client on first use and asks it for a new result only when the cached
 * one calls for it.
 */
package unnamed;

import android.content.Context;

public abstract class AppSetIdHolder {

    public static final Object lock = new Object();
    public static vi appSetIdClient;
    public static lk7 appSetIdInfo;

    /**
     * The client is created once, on the first call, from the given context. A new result is
     * fetched when none is cached, when o() holds but p() does not, or when forceRefresh is set
     * and o() holds. Only ArrayIndexOutOfBoundsException is caught: its message is logged and the
     * value xk7.d builds from it is cached instead.
     */
    public static void refresh(Context context, boolean forceRefresh) {
        synchronized (lock) {
            if (appSetIdClient == null) {
                appSetIdClient = ui.a(context);
            }
            if (appSetIdInfo == null
                    || (appSetIdInfo.o() && !appSetIdInfo.p())
                    || (forceRefresh && appSetIdInfo.o())) {
                try {
                    appSetIdInfo = ((vi) bi5.m(appSetIdClient, "the appSetIdClient shouldn't be null")).c();
                } catch (ArrayIndexOutOfBoundsException e) {
                    String message = e.getMessage();
                    y9d.k("Failed to get app set ID info: " + message);
                    appSetIdInfo = xk7.d(e);
                }
            }
        }
    }

    /**
     * Never forces a refresh, so a cached result that passes the checks in refresh is returned as
     * it is.
     */
    public static lk7 getAppSetIdInfo(Context context) {
        refresh(context, false);
        synchronized (lock) {
            return appSetIdInfo;
        }
    }
}
