package unnamed;

/** Hilt's key-module factory: unnamed.PurchaseViewModel is a Hilt view model. */
public final class PurchaseViewModelKeyFactory {
    public static boolean provide() {
        return true;
    }
}
