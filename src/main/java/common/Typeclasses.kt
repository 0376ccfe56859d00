package common

/** Marker interfaces of the typeclass instances in common/; their callers use no members. */
interface TypeclassInstance<A>

interface SequenceInstance

interface MonadInstance<F>

interface ApplicativeInstance<L>

interface FunctorInstance<L>

interface ValueMapping

interface ValueSource<A>

/** Equality of values of type A. */
interface Equality<A> {
    fun isEqual(a: A, b: A): Boolean
}
