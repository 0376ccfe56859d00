/*
 * An empty, stateless singleton context: folding over it returns the initial value untouched,
 * removing any key returns itself, and combining it with another context simply returns that other
 * context, so on the left it acts as an identity element.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements KeyedElementContext {

    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public <R> R values(R initial, onPopulateNodeForVirtualView<? super R, ? super KeyedElementContext.values, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public KeyedElementContext values(KeyedElementContext.InstrumentAction<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public KeyedElementContext values(KeyedElementContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }
}
