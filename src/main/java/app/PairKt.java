/*
 * Makes Kotlin's to() a static Java call that returns a Pair of the two arguments.
 */
package app;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Kotlin's pair builder (`to`). */
public final class PairKt {
    private PairKt() {
    }

    public static <A, B> Pair<A, B> to(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
