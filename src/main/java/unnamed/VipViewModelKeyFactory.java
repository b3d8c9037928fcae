package unnamed;

/** Hilt's key-module factory: unnamed.VipViewModel is a Hilt view model. */
public final class VipViewModelKeyFactory {
    public static boolean provide() {
        return true;
    }
}
