package common;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChainBuilder<T extends Chainable> {
    private ChainBuilder<? extends Chainable> next;

    public abstract T create();

    // Creates this link and, when a next builder exists, chains it onto that builder's result.
    public final Chainable build(OnBackPressedDispatcherKt recordFieldAdapter) {
        // The check runs even when no next builder exists.
        Intrinsics.checkNotNullParameter(recordFieldAdapter, "recordFieldAdapter");
        ChainBuilder<? extends Chainable> nextBuilder = this.next;
        // This link's create() runs before the next builder's, and the chain recurses once per
        // link.
        return nextBuilder != null ? create().chain(nextBuilder.build(recordFieldAdapter)) : create();
    }
}
