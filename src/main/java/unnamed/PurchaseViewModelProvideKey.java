package unnamed;

/** Hilt's lazy class key of unnamed.PurchaseViewModel in the activity's view-model key set. */
public final class PurchaseViewModelProvideKey {
    public static String NAME = "unnamed.PurchaseViewModel";
}
