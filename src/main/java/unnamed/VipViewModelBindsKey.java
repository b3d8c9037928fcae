package unnamed;

/** Hilt's lazy class key of unnamed.VipViewModel in the view-model component's provider map. */
public final class VipViewModelBindsKey {
    public static String NAME = "unnamed.VipViewModel";
}
