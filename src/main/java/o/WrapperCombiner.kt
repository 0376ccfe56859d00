/*
 * Combines wrappers and exposes the combiner for their inner elements.
 */
package o

interface WrapperCombiner<A> : Combiner<Wrapper<out A>> {
    fun elementCombiner(): Combiner<A>
}
