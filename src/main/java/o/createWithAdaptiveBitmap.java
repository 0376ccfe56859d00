/*
 * Declares no members of its own; it only extends addFontFamily.
 */
package o;

public interface createWithAdaptiveBitmap extends addFontFamily {}
