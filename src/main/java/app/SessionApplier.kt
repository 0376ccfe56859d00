/*
 * Applies every function held in ready to one argument and keeps the results in the same order.
 */
package app

import o.HigherKind

class SessionApplier<A, B>(
    private val ready: HigherKind<Any?, (A) -> B>,
) : (A) -> NonEmptySeq<B> {
  override fun invoke(p1: A): NonEmptySeq<B> =
      (ready as NonEmptySeq<(A) -> B>).map { it(p1) }
}
