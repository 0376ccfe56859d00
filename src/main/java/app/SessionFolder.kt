/*
 * Calls f on every non-empty suffix of a list and appends each result to buf.
 */
package app

class SessionFolder<A>(
    private val buf: MutableList<Any?>,
    private val f: (NonEmptySeq<A>) -> Any?,
) : (List<A>) -> List<Any?> {
  override fun invoke(list: List<A>): List<Any?> {
    var current = list
    // For [1, 2, 3] this adds f([1, 2, 3]), f([2, 3]) and f([3]); the list returned is buf itself.
    while (current.isNotEmpty()) {
      val newTail = current.subList(1, current.size)
      buf.add(f(NonEmptySeq(current[0], newTail)))
      current = newTail
    }
    return buf
  }
}
