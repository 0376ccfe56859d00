package o;

import kotlin.jvm.functions.Function2;

/** Kotlin's two-argument function type under the name the Java files give it (the Kotlin ones import Function2 under it). */
public interface onPopulateNodeForVirtualView<P1, P2, R> extends Function2<P1, P2, R> {
}
