package unnamed;

/** Hilt's key-module factory: unnamed.RemoteConfigViewModel is a Hilt view model. */
public final class RemoteConfigViewModelKeyFactory {
    public static boolean provide() {
        return true;
    }
}
