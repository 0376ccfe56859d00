package common

/** Kotlin's function types. */
typealias NullaryFunction<R> = () -> R

typealias UnaryFunction<A, R> = (A) -> R

/** The identity that IdentityFunction refers to: o.CoreFunctions. */
typealias CoreFunctions = o.CoreFunctions

/** A type constructor applied to a value type (o.HigherKind). */
typealias HigherKind<F, A> = o.HigherKind<F, A>
