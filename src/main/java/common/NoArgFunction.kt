package common

/** A function of no arguments (Kotlin's Function0), as the React module's lambdas implement it. */
typealias NoArgFunction<R> = kotlin.jvm.functions.Function0<R>
