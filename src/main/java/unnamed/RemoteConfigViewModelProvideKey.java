package unnamed;

/** Hilt's lazy class key of unnamed.RemoteConfigViewModel in the activity's view-model key set. */
public final class RemoteConfigViewModelProvideKey {
    public static String NAME = "unnamed.RemoteConfigViewModel";
}
