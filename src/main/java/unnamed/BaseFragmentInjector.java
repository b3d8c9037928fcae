/*
 * Writes dependencies straight into fragment fields, with one static setter per field. Java picks
 * the overload from the static type of the instance argument: seven setters serve
 * ViewBindingFragment and four serve BaseBindingFragment. Each setter only assigns the reference
 * it is given, so a null argument is stored as null. On BaseBindingFragment, two setters write to
 * fields whose names differ from their parameters.
 */
package unnamed;



/** Hilt's members injector of the fields every screen fragment holds (ViewBindingFragment). */
public final class BaseFragmentInjector {
    public static void injectAdsManager(ViewBindingFragment<?> instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }


    public static void injectRemoteConfigRepository(ViewBindingFragment<?> instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }

    public static void injectEventLogger(ViewBindingFragment<?> instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectUserPreferences(ViewBindingFragment<?> instance, AppPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }

    public static void injectRemoteConfigRoot(ViewBindingFragment<?> instance, RemoteConfigRoot remoteConfigRoot) {
        instance.remoteConfigRoot = remoteConfigRoot;
    }

    public static void injectNativeAdPreLoader(ViewBindingFragment<?> instance, NativeAdPreLoader nativeAdPreLoader) {
        instance.nativeAdPreLoader = nativeAdPreLoader;
    }

    public static void injectNetworkMonitor(ViewBindingFragment<?> instance, NetworkMonitor networkMonitor) {
        instance.networkMonitor = networkMonitor;
    }

    // The uninstall steps stand on BaseBindingFragment, which holds four of these fields.
    public static void injectAdsManager(BaseBindingFragment<?, ?, ?> instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    /**
     * On this base the repository goes into the field named sharedState, so that is where code
     * reading it finds this instance.
     */
    public static void injectRemoteConfigRepository(BaseBindingFragment<?, ?, ?> instance, RemoteConfigRepository remoteConfigRepository) {
        instance.sharedState = remoteConfigRepository;
    }

    public static void injectEventLogger(BaseBindingFragment<?, ?, ?> instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkMonitor(BaseBindingFragment<?, ?, ?> instance, NetworkMonitor networkMonitor) {
        // This base keeps the monitor under networkConnectionManager, whereas ViewBindingFragment
        // keeps it under networkMonitor.
        instance.networkConnectionManager = networkMonitor;
    }
}
