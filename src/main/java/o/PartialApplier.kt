/*
 * Curried pair constructor: PartialApplier(a) returns a function that turns b into ValuePair(a,
 * b).
 */
package o

object PartialApplier : (Any?) -> ((Any?) -> Any?) {
    override fun invoke(p1: Any?): (Any?) -> Any? {
        return { ValuePair(p1, it) }
    }
}
