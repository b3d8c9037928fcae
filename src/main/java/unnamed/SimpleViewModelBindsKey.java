package unnamed;

/** Hilt's lazy class key of unnamed.SimpleViewModel in the view-model component's provider map. */
public final class SimpleViewModelBindsKey {
    public static String NAME = "unnamed.SimpleViewModel";
}
