package unnamed;

/** Hilt's key-module factory: unnamed.SimpleViewModel is a Hilt view model. */
public final class SimpleViewModelKeyFactory {
    public static boolean provide() {
        return true;
    }
}
