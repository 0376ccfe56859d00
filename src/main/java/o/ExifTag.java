package o;

/**
 * Named only as a type, with no member called (the tags of ExifTagSource).
 */
public interface ExifTag {
}
