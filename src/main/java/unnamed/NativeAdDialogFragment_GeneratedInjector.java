package unnamed;

/** Hilt's generated injection entry point for NativeAdDialogFragment, which Hilt_NativeAdDialogFragment calls through its fragment component. */
public interface NativeAdDialogFragment_GeneratedInjector {
    void injectNativeAdDialogFragment(NativeAdDialogFragment instance);
}
