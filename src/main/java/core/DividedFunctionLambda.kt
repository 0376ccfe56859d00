package core

import kotlin.jvm.internal.Lambda

class DividedFunctionLambda(
  private val action: FunctionDivide<Any?>,
  private val f: (Any?) -> Any?,
  private val fa: Kind<Any?, Any?>,
  private val fb: Kind<Any?, Any?>
) : Lambda<Any?>(arity = 1), (Any?) -> Any? {
  // Splits the input with f, feeds each part to fa and fb and combines the outputs
  override fun invoke(p1: Any?): Any? {
    // If f returns anything but a Pair, this cast throws ClassCastException.
    val apply: Pair<*, *> = f.invoke(p1) as Pair<*, *>
    val a: Any? = apply.component1()
    val b: Any? = apply.component2()
    // fa's output is the left operand of combine and fb's the right.
    return action.monoid()
        .combine(invokeFunction(unnestFunction(fa), a), invokeFunction(unnestFunction(fb), b))
  }
}
