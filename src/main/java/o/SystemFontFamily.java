/*
 * Declares no members of its own; it only extends FontFamilySource.
 */
package o;

public interface SystemFontFamily extends FontFamilySource {
}
