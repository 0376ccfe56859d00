package o;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's {@code Function2}, as {@code o/Walker}'s block (a value and the
 * continuation that takes the block's result).
 */
public interface BinaryFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
