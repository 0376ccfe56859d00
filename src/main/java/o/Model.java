package o;

/** The model that o.ModelBinding binds, named there only as a type. */
public interface Model {
}
