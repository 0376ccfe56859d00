package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton; the private constructor keeps INSTANCE the only one.
 */
public final class EmptyContext implements getSavedStateRegistry {

    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public <R> R values(R initial, onPopulateNodeForVirtualView<? super R, ? super getSavedStateRegistry.values, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public getSavedStateRegistry values(getSavedStateRegistry.InstrumentAction<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public getSavedStateRegistry values(getSavedStateRegistry context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Combining with this instance yields the other context unchanged.
        return context;
    }
}
