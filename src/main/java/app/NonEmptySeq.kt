/*
 * Holds a sequence with at least one element. It keeps the head, the tail and a combined list, and
 * that combined list drives equality, hashing and printing.
 */
package app

import o.HigherKind

/**
 * Non-empty list data type: a head element followed by a possibly empty tail.
 */
class NonEmptySeq<A> private constructor(
    val head: A,
    val tail: List<A>,
    private val all: List<A>,
) : HigherKind<Any?, A> {

  /**
   * The first item becomes the head, so fromList throws on an empty list; fromList(listOf(1, 2,
   * 3)) gives head 1 and tail [2, 3].
   */
  private constructor(list: List<A>) : this(list[0], list.drop(1), list.toList())

  constructor(head: A, tail: List<A>) : this(head, tail.toList(), listOf(head) + tail.toList())

  fun <B> map(f: (A) -> B): NonEmptySeq<B> = NonEmptySeq(
      f(head),
      tail.map(f),
  )

  fun show(SA: Stringifier<A>): String = "NonEmptyList(${ListWrapping.wrap(all).show(SA)})"

  /**
   * Two sequences with the same elements are equal however they were built, so of(1, 2) equals
   * fromList(listOf(1, 2)).
   */
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other?.javaClass != javaClass -> false
    else -> (other as NonEmptySeq<*>).all == all
  }

  override fun hashCode(): Int = all.hashCode()

  override fun toString(): String = show(Stringifier.fromToString())

  companion object {
    fun <A> of(head: A, vararg t: A): NonEmptySeq<A> = NonEmptySeq(head, t.toList())

    fun <A> fromList(l: List<A>): NonEmptySeq<A> = NonEmptySeq(l)
  }
}
