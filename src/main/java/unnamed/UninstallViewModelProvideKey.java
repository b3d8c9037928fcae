package unnamed;

/** Hilt's lazy class key of unnamed.UninstallViewModel in the activity's view-model key set. */
public final class UninstallViewModelProvideKey {
    public static String NAME = "unnamed.UninstallViewModel";
}
