/*
 * Hilt calls these setters to put each injected dependency into the matching CoreActivity field.
 * Each one writes the field directly, so those fields cannot be private, and the wildcard type
 * lets one setter serve an activity of any binding type.
 */
package unnamed;

import com.dorvetor.flowerframe.ui.activities.base.activity.CoreActivity;

/** Hilt's members injector of the fields every activity holds (CoreActivity). */
public final class BaseActivityInjector {
    public static void injectAdsManager(CoreActivity<?> instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    public static void injectAdDisplayController(CoreActivity<?> instance, AdDisplayController adDisplayController) {
        instance.adDisplayController = adDisplayController;
    }

    public static void injectRemoteConfigRepository(CoreActivity<?> instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }

    public static void injectEventLogger(CoreActivity<?> instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    /**
     * The field is named for user preferences but takes the single AppPreferences store that the
     * other preference names share.
     */
    public static void injectUserPreferences(CoreActivity<?> instance, AppPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }

    public static void injectRemoteConfigRoot(CoreActivity<?> instance, RemoteConfigRoot remoteConfigRoot) {
        instance.remoteConfigRoot = remoteConfigRoot;
    }

    public static void injectNetworkMonitor(CoreActivity<?> instance, NetworkMonitor networkMonitor) {
        instance.networkMonitor = networkMonitor;
    }
}
