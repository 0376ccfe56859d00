package core

/** Values of A that combine two into one. */
interface Semigroup<A> {
    fun append(a: A, b: A): A
}

/** Values of A that combine, as the divided functions merge their outputs. */
interface Monoid<A> {
    fun combine(a: A, b: A): A
}

/** Maps the values inside a kind of F. */
interface Functor<F> {
    fun <A, B> map(fa: Kind<out F, out A>, f: (A) -> B): Kind<F, B>
}

/** Marker interfaces of the contravariant instances; their callers use no members. */
interface Divide<F>

interface Contravariant<O>
