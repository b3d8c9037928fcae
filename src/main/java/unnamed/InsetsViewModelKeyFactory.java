package unnamed;

/** Hilt's key-module factory: com.core.baseui.InsetsViewModel is a Hilt view model. */
public final class InsetsViewModelKeyFactory {
    public static boolean provide() {
        return true;
    }
}
