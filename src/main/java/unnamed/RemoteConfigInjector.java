package unnamed;

/** Hilt's members injector of the bottom sheets' field (BaseBottomSheetFragment). */
public final class RemoteConfigInjector {
    public static void injectRemoteConfigRepository(BaseBottomSheetFragment<?> instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }
}
