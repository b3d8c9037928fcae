package unnamed;

/** Hilt's generated injection entry point for ReconnectBottomSheet, which Hilt_ReconnectBottomSheet calls through its fragment component. */
public interface ReconnectBottomSheet_GeneratedInjector {
    void injectReconnectBottomSheet(ReconnectBottomSheet instance);
}
