package unnamed;

/** Hilt's generated injection entry point for InfoBottomSheet, which Hilt_InfoBottomSheet calls through its fragment component. */
public interface InfoBottomSheet_GeneratedInjector {
    void injectInfoBottomSheet(InfoBottomSheet instance);
}
