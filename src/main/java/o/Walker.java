/*
 * Declares a generic visit taking a visitor, a P parameter and a block.
 */
package o;

import kotlin.coroutines.Continuation;

public interface Walker<P, Q> {
    <R> void visit(Visitor<? super R> visitor, P param, BinaryFunction<? super Q, ? super Continuation<? super R>, ?> block);
}
