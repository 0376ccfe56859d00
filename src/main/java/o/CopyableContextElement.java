/*
 * A thread-context element that can produce a copy of itself and report its context.
 */
package o;

public interface CopyableContextElement<S> extends ThreadContextElementBase<S> {
    CopyableContextElement<S> copy();

    findColumns context();
}
