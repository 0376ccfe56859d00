/*
 * Builds a Kotlin Pair from two values through TuplesKt.to, the infix to.
 */
package o;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Kotlin's pair builder (`to`). */
public final class Pairs {
    private Pairs() {
    }

    public static <A, B> Pair<A, B> pair(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
