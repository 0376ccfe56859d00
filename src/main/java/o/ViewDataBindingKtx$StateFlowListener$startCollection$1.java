package o;

import kotlinx.coroutines.ThreadContextElement;

/**
 * kotlinx.coroutines' ThreadContextElement, which o/CopyableContextElement extends.
 */
public interface ViewDataBindingKtx$StateFlowListener$startCollection$1<S> extends ThreadContextElement<S> {
}
