package unnamed;

/** Hilt's lazy class key of unnamed.VipViewModel in the activity's view-model key set. */
public final class VipViewModelProvideKey {
    public static String NAME = "unnamed.VipViewModel";
}
