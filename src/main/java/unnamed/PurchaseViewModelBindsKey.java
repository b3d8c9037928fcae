package unnamed;

/** Hilt's lazy class key of unnamed.PurchaseViewModel in the view-model component's provider map. */
public final class PurchaseViewModelBindsKey {
    public static String NAME = "unnamed.PurchaseViewModel";
}
