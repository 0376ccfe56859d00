package common

/** A function of no arguments (Kotlin's Function0), as the React module's lambdas implement it. */
typealias NoArgFunction<R> = kotlin.jvm.functions.Function0<R>

typealias OneArgFunction<P, R> = kotlin.jvm.functions.Function1<P, R>

typealias ThreeArgFunction<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
