package o;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument function type under the name o.DataNode gives it (a scope's builder block). */
public interface Callback<P, R> extends Function1<P, R> {
}
