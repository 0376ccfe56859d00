package o;

/**
 * Marks a source of a font family.
 */
public interface FontFamilySource {
}
