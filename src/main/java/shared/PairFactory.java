package shared;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Kotlin's pair builder (`a to b`).
 */
public final class PairFactory {
    private PairFactory() {
    }

    public static <A, B> Pair<A, B> to(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
