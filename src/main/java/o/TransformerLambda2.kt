/*
 * Applies f to the argument, casts the result to Kind, then maps it with thisRun through a
 * TransformerLambda2Inner holding that argument.
 */
package o

class TransformerLambda2(
    private val thisRun: Applicative,
    private val outer: Transformer<*>,
    private val filterA: Kind<Any?>,
    private val f: (Any?) -> Any?
) : (Any?) -> Kind<Any?> {
    override fun invoke(p1: Any?): Kind<Any?> {
        return thisRun.map(
            f(p1) as Kind<Any?>,
            TransformerLambda2Inner(p1)
        )
    }
}
