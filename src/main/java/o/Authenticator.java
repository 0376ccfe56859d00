package o;

/**
 * What {@code o/AuthComponent} provides; named only as a type.
 */
public interface Authenticator {
}
