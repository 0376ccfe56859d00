package core

import kotlin.jvm.internal.Lambda

object ApplyMapToList : Lambda<List<Any?>>(arity = 1), (Pair<Any?, List<Any?>>) -> List<Any?> {
  // Prepends the first value to the list
  override fun invoke(p1: Pair<Any?, List<Any?>>): List<Any?> {
    val first: Any? = p1.component1()
    val second: List<Any?> = p1.component2()
    // The first value goes ahead of the list, for example (1, [2, 3]) gives [1, 2, 3].
    return listOf(first) + second
  }
}
