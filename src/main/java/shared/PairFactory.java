package shared;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Kotlin's pair builder (`a to b`) under the name the files give it.
 */
public final class PairFactory {
    private PairFactory() {
    }

    public static <A, B> Pair<A, B> to(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
