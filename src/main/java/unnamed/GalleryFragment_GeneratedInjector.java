package unnamed;

/** Hilt's generated injection entry point for GalleryFragment, which Hilt_GalleryFragment calls through its fragment component. */
public interface GalleryFragment_GeneratedInjector {
    void injectGalleryFragment(GalleryFragment instance);
}
