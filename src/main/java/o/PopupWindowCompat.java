package o;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Kotlin's pair builder: InstrumentAction(a, b) is a to b.
 */
public final class PopupWindowCompat {
    private PopupWindowCompat() {
    }

    public static <A, B> Pair<A, B> InstrumentAction(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
