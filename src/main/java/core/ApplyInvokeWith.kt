/*
 * Wraps a Monoid as a one-argument function that combines a pair's first and second elements.
 */
package core

import kotlin.jvm.internal.Lambda

class ApplyInvokeWith(
  private val monoid: Monoid<Any?>
) : Lambda<Any?>(arity = 1),
    (Pair<Any?, Any?>) -> Any? {
  override fun invoke(p1: Pair<Any?, Any?>): Any? {
    val a: Any? = p1.component1()
    val transform: Any? = p1.component2()
    return monoid.combine(a, transform)
  }
}
