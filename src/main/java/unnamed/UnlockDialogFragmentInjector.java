/*
 * Static setter that stores the injected RemoteConfigRepository in UnlockDialogFragment; the class
 * itself cannot be instantiated.
 */
package unnamed;

/** Hilt's generated field injector for UnlockDialogFragment. */
public final class UnlockDialogFragmentInjector {
    private UnlockDialogFragmentInjector() {}

    public static void injectRemoteConfigRepository(UnlockDialogFragment instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }
}
