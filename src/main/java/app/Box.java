package app;

/**
 * A boxed value that a BoxAdapter wraps and unwraps; no member of it is called.
 */
public class Box<T> {
}
