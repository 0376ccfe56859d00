package o;

import kotlin.jvm.functions.Function0;

/** A function of no argument (Kotlin's Function0) that gives a result, as Java code hands one. */
public interface ResultProvider<R> extends Function0<R> {
}
