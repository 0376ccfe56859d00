/*
 * Two-string abstraction whose create factory always returns a new HSLToColor built from both
 * strings.
 */
package o;

abstract class ColorTextPair {
    public abstract String getFirst();

    public abstract String getSecond();

    static ColorTextPair create(String first, String second) {
        return new HSLToColor(first, second);
    }
}
