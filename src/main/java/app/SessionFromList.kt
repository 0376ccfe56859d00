/*
 * Turns a wrapped list into a NonEmptySeq, which needs at least one element.
 */
package app

object SessionFromList : (WrappedList<Any?>) -> NonEmptySeq<Any?> {
  override fun invoke(it: WrappedList<Any?>): NonEmptySeq<Any?> = NonEmptySeq.fromList(it as List<Any?>)
}
