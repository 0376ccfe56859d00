package o;

import kotlinx.coroutines.ThreadContextElement;

/**
 * kotlinx.coroutines' ThreadContextElement under the name o/CopyableContextElement extends (no member of it
 * is called there).
 */
public interface ViewDataBindingKtx$StateFlowListener$startCollection$1<S> extends ThreadContextElement<S> {
}
