/*
 * The only absent Maybe is INSTANCE; its private constructor allows no other.
 */
package o;

/**
 * The absent Maybe.
 */
public final class Absent extends Maybe {
    public static final Absent INSTANCE = new Absent();

    private Absent() {
    }
}
