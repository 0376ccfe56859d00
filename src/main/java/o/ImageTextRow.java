package o;

/** The row item that o.ImageTextRowBinding binds, named there only as a type. */
public interface ImageTextRow {
}
