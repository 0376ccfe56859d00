package common

/** Kotlin's function types. */
typealias NullaryFunction<R> = () -> R

typealias UnaryFunction<A, R> = (A) -> R
