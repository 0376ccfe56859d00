package o;

/**
 * Holds elements for a source.
 */
public interface ElementHolder {
}
