package unnamed;

/** Hilt's lazy class key of com.core.baseui.InsetsViewModel in the view-model component's provider map. */
public final class InsetsViewModelBindsKey {
    public static String NAME = "com.core.baseui.InsetsViewModel";
}
