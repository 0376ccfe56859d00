package o;

/**
 * A value described as text (Arrow's Show), as o/Pair formats its two sides: Defaults.forAny()
 * describes any value by its toString ("null" for null).
 */
public interface Describer<A> {
    Defaults DEFAULTS = new Defaults();

    String describe(A value);

    final class Defaults {
        public static Describer<Object> forAny() {
            return String::valueOf;
        }
    }
}
