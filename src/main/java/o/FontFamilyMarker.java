package o;

/**
 * Marks a font family type.
 */
public interface FontFamilyMarker {
}
