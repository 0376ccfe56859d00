package runtime;

import kotlin.Pair;

/** Kotlin's `a to b` for Java callers. */
public final class PairFactory {
    private PairFactory() {
    }

    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return new Pair<>(first, second);
    }
}
