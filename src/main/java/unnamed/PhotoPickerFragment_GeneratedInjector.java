package unnamed;

/** Hilt's generated injection entry point for PhotoPickerFragment, which Hilt_PhotoPickerFragment calls through its fragment component. */
public interface PhotoPickerFragment_GeneratedInjector {
    void injectPhotoPickerFragment(PhotoPickerFragment instance);
}
