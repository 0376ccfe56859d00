package o;

import kotlin.jvm.functions.Function0;

/** Kotlin's no-argument function type. */
public interface ZeroArgFunction<R> extends Function0<R> {
}
