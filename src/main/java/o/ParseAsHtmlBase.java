package o;

/**
 * Marker type that ParseAsHtmlDefault extends; no member of it is called.
 */
public interface ParseAsHtmlBase {
}
