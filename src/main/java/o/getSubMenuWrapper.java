package o;

/** The item that o.createView binds, named there only as a type. */
public interface getSubMenuWrapper {
}
