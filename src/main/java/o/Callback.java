package o;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument function type, as o.DataNode's scope builder block. */
public interface Callback<P, R> extends Function1<P, R> {
}
