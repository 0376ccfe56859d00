package o;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Kotlin's {@code to} (a pair of two values).
 */
public final class PairFactory {
    private PairFactory() {
    }

    public static <A, B> Pair<A, B> create(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
