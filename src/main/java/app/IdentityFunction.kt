/*
 * Exposes CoreFunctions.identity as a function object over HigherKind values.
 */
package app

import o.CoreFunctions.identity
import o.HigherKind

object IdentityFunction : (HigherKind<Any?, Any?>) -> HigherKind<Any?, Any?> {
  override fun invoke(p1: HigherKind<Any?, Any?>): HigherKind<Any?, Any?> {
    return identity(p1)
  }
}
