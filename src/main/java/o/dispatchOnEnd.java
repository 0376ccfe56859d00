package o;

/**
 * Self-bounded: each implementation compares only against its own type.
 */
public interface dispatchOnEnd<T extends dispatchOnEnd<T>> extends Comparable<T> {
}
