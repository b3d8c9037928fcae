package unnamed;

/** Hilt's lazy class key of com.core.baseui.InsetsViewModel in the activity's view-model key set. */
public final class InsetsViewModelProvideKey {
    public static String NAME = "com.core.baseui.InsetsViewModel";
}
