package o;

/**
 * A binding to a thread, as {@code o/ExecutionBindings.currentThreadBinding} hands one out; named
 * only as a type.
 */
public interface ThreadBinding {
}
