/*
 * Holds two non-null strings and compares them by value with any ColorTextPair, with hashCode kept
 * consistent with equals.
 */
package o;

/**
 * The value class that ColorTextPair.create builds: both strings are required and two pairs are
 * equal when both strings are.
 */
final class HSLToColor extends ColorTextPair {
    private final String first;
    private final String second;

    HSLToColor(String first, String second) {
        // Rejecting null here lets equals, hashCode and toString use both fields without checks.
        if (first == null) {
            throw new NullPointerException("Null first");
        }
        if (second == null) {
            throw new NullPointerException("Null second");
        }
        this.first = first;
        this.second = second;
    }

    @Override
    public String getFirst() {
        return first;
    }

    @Override
    public String getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Accepts any ColorTextPair, not only this class, so equal pairs match whatever type built
        // them; a null getFirst from the other side just gives false.
        if (!(other instanceof ColorTextPair)) {
            return false;
        }
        ColorTextPair that = (ColorTextPair) other;
        return first.equals(that.getFirst()) && second.equals(that.getSecond());
    }

    @Override
    public int hashCode() {
        return (first.hashCode() ^ 1000003) * 1000003 ^ second.hashCode();
    }

    @Override
    public String toString() {
        return "ColorTextPair{first=" + first + ", second=" + second + "}";
    }
}
