package unnamed;

/** Hilt's lazy class key of unnamed.RemoteConfigViewModel in the view-model component's provider map. */
public final class RemoteConfigViewModelBindsKey {
    public static String NAME = "unnamed.RemoteConfigViewModel";
}
