package unnamed;

/** Hilt's lazy class key of unnamed.ShopViewModel in the activity's view-model key set. */
public final class ShopViewModelProvideKey {
    public static String NAME = "unnamed.ShopViewModel";
}
