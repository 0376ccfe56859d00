package o;

/** The model that o.SubMenuWrapperBinding binds, named there only as a type. */
public interface SubMenuWrapperModel {
}
