/*
 * Adds nothing beyond addFontFamily, which it extends.
 */
package o;

public interface convertTo extends addFontFamily {
}
