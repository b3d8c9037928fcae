package unnamed;

/** Hilt's key-module factory: unnamed.UninstallViewModel is a Hilt view model. */
public final class UninstallViewModelKeyFactory {
    public static boolean provide() {
        return true;
    }
}
