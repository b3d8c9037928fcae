package unnamed;

/** Hilt's lazy class key of unnamed.ShopViewModel in the view-model component's provider map. */
public final class ShopViewModelBindsKey {
    public static String NAME = "unnamed.ShopViewModel";
}
