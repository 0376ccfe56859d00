package o;

import kotlin.jvm.functions.Function1;

/** A function that o/ResultUtils.callWith applies to its input: its block. */
public interface CallableFunction<T, R> {
    Function1<T, R> getBlock();
}
