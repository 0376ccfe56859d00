/*
 * Marker interface that adds no members to addFontFamily.
 */
package o;

public interface SizePreset extends addFontFamily {
}
