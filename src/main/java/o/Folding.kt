/*
 * Gives lists foldLeft and foldRight by passing the list to requestPostMessageChannel within the
 * shared foldable, casting the result to Kind and handing the fold to that instance.
 */
package o

import o.Eval
import o.Kind as Kind

// Shared foldable instance backing the extensions below.
val foldable: OptionFoldable = object : OptionFoldable {}

@Suppress("UNCHECKED_CAST")
fun <A, B> List<out A>.foldLeft(
    arg1: B,
    arg2: (B, A) -> B
): B {
    val service = foldable
    // The unchecked cast throws ClassCastException if requestPostMessageChannel returns something
    // other than a Kind.
    return service.run { (requestPostMessageChannel(this@foldLeft) as Kind<Any?, A>).foldLeft(arg1, arg2) }
}

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
fun <A, B> List<out A>.foldRight(
    arg1: Eval<B>,
    arg2: (A, Eval<B>) -> Eval<B>
): Eval<B> {
    val service = foldable
    return service.run { (requestPostMessageChannel(this@foldRight) as Kind<Any?, A>).foldRight(arg1, arg2) } as Eval<B>
}
