/*
 * Static setters that store each injected dependency in a field of UninstallConfirmFragment. The
 * ads manager goes into adsManager, the RemoteConfigRepository into sharedState, and the
 * NetworkMonitor into networkConnectionManager. The private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/** Hilt's generated field injector for UninstallConfirmFragment (the fields of its base). */
public final class UninstallConfirmFragmentInjector {
    private UninstallConfirmFragmentInjector() {}

    public static void injectAdsManager(UninstallConfirmFragment instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    public static void injectRemoteConfigRepository(UninstallConfirmFragment instance, RemoteConfigRepository repository) {
        instance.sharedState = repository;
    }

    public static void injectNetworkMonitor(UninstallConfirmFragment instance, NetworkMonitor networkMonitor) {
        instance.networkConnectionManager = networkMonitor;
    }
}
