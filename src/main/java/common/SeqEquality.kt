/*
 * Equality over wrapped sequences that exposes the equality used for elements.
 */
package common

interface SeqEquality<A> : Equality<SeqWrapper<out A>> {

    fun elementEquality(): Equality<A>

    class Defaults
}
