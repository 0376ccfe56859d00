/*
 * Gives a main-thread coroutine dispatcher a readable name. toString first asks describe(), which
 * names this instance "Dispatchers.Main" or "Dispatchers.Main.immediate" when it is the installed
 * main dispatcher or that dispatcher's immediate variant. Any other instance falls back to its
 * simple class name plus its hex address. limitedParallelism checks its argument but then hands
 * back this same dispatcher, not a restricted view of it.
 */
package o;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;

public abstract class MainDispatcher extends MainCoroutineDispatcher {
    @Override
    public String toString() {
        String ownVal = describe();
        if (ownVal != null) {
            return ownVal;
        }
        return DebugStringsKt.getClassSimpleName(this) + '@' + DebugStringsKt.getHexAddress(this);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int i) {
        // checkParallelism throws for counts below 1; any valid count, such as 4, still returns
        // this dispatcher unchanged.
        LimitedDispatcherKt.checkParallelism(i);
        return this;
    }

    public abstract MainCoroutineDispatcher getImmediate();

    protected final String describe() {
        // Matched by identity, so other instances of the same subclass get the class@address form
        // instead.
        MainCoroutineDispatcher main = Dispatchers.getMain();
        if (this == main) {
            return "Dispatchers.Main";
        }
        // Stays null when getImmediate() throws, so the identity check below then fails.
        MainCoroutineDispatcher maybeImmediate = null;
        try {
            maybeImmediate = main.getImmediate();
        } catch (UnsupportedOperationException unused) {
            // the main dispatcher has no immediate variant
        }
        if (this == maybeImmediate) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }
}
