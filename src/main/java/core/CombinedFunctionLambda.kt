package core

import kotlin.jvm.internal.Lambda

/**
 * The result of thisCombine is always the left operand of append and b's the right.
 */
class CombinedFunctionLambda(
  private val semigroup: FunctionSemigroup<Any?, Any?>,
  private val thisCombine: WrappedFunction<Any?, Any?>,
  private val b: WrappedFunction<Any?, Any?>
) : Lambda<Any?>(arity = 1), (Any?) -> Any? {
  // Applies both functions to the argument and combines their results
  override fun invoke(p1: Any?): Any? = semigroup.resultSemigroup()
      .append(invokeFunction(thisCombine, p1), invokeFunction(b, p1))
}
