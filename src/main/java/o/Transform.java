package o;

import kotlin.jvm.functions.Function1;

/** A one-argument function (Kotlin's Function1) that Java code hands a transformation as. */
public interface Transform<P, R> extends Function1<P, R> {
}
