package o;

/**
 * Named as a type by DispatchRunnable; no member of it is called.
 */
public interface Dispatchable {
}
