/*
 * Static setters that each write one injected dependency directly into a NativeAdDialogFragment
 * field.
 */
package unnamed;

/** Hilt's members injector of NativeAdDialogFragment's fields. */
public final class NativeAdDialogFragmentInjector {
    public static void injectRemoteConfigRepository(NativeAdDialogFragment instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }

    public static void injectAdPlaceNameProvider(NativeAdDialogFragment instance, AppAdPlaceNameProvider adPlaceNameProvider) {
        // The place-name provider goes into the field named appAdPlaceName.
        instance.appAdPlaceName = adPlaceNameProvider;
    }

    public static void injectAdsManager(NativeAdDialogFragment instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }
}
