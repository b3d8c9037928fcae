package unnamed;

/** What TemplateLoader's comparators read of a template. */
public interface TemplateInfo {
    String getIndex();

    int getLockMode();
}
