package o;

import kotlin.jvm.functions.Function2;

/** Kotlin's two-argument function type, for Java (Kotlin imports Function2 as it). */
public interface onPopulateNodeForVirtualView<P1, P2, R> extends Function2<P1, P2, R> {
}
