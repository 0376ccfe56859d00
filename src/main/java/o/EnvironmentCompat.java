package o;

/**
 * The incoming flows that o/HandlerCompat's executor is made with; named only as a type.
 */
public interface EnvironmentCompat {
}
