package o;

/**
 * Links to next and previous instances and reports its validity and size.
 */
public interface Warmth {
    boolean isValid();

    Warmth next();

    int size();

    Warmth previous();
}
