package o;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument function type. */
public interface updateHoveredVirtualView<P, R> extends Function1<P, R> {
}
