package unnamed;

/** Hilt's generated injection entry point for CollageTemplateFragment, which Hilt_CollageTemplateFragment calls through its fragment component. */
public interface CollageTemplateFragment_GeneratedInjector {
    void injectCollageTemplateFragment(CollageTemplateFragment instance);
}
