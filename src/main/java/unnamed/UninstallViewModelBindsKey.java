package unnamed;

/** Hilt's lazy class key of unnamed.UninstallViewModel in the view-model component's provider map. */
public final class UninstallViewModelBindsKey {
    public static String NAME = "unnamed.UninstallViewModel";
}
