/*
 * Wraps an array as a function from index to element; invoke returns the array entry at that
 * index, and an index outside the array throws.
 */
package o

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReactionsArrayGetter(receiver: Any) :
  FunctionReferenceImpl(1, receiver, Array<Any>::class.java, "get", "get(I)Ljava/lang/Object;", 0),
  (Int) -> Any? {
  override fun invoke(p1: Int): String {
    return (receiver as Array<String>).get(p1)
  }
}
