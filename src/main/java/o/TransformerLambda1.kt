/*
 * Applies the given function and wraps its result in an Identity.
 */
package o

class TransformerLambda1(private val f: (Any?) -> Any?) :
    (Any?) -> Identity<Any?> {
    override fun invoke(p1: Any?): Identity<Any?> {
        return Identity<Any?>(f(p1))
    }
}
