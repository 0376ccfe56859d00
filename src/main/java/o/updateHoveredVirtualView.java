package o;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument function type under the name the Java callers give it. */
public interface updateHoveredVirtualView<P, R> extends Function1<P, R> {
}
