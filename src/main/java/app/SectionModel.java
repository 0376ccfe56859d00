package app;

/** The section model that app.ItemViewBinding binds, named there only as a type. */
public interface SectionModel {
}
