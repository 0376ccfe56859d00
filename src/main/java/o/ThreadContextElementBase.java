package o;

import kotlinx.coroutines.ThreadContextElement;

/**
 * kotlinx.coroutines' ThreadContextElement, which o/CopyableContextElement extends.
 */
public interface ThreadContextElementBase<S> extends ThreadContextElement<S> {
}
