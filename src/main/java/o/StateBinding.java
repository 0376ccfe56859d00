package o;

/**
 * Binding that a view state is attached to.
 */
public interface StateBinding {
}
