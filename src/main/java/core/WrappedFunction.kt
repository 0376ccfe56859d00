package core

/** A one-argument function held as a kind, so that typeclass instances can combine it. */
class WrappedFunction<A, B>(val f: (A) -> B) : Kind<Any?, B>

/** Calls the wrapped function with [a]. */
fun <A, B> invokeFunction(function: WrappedFunction<A, B>, a: A): B = function.f(a)

/** Reads a kind back as the wrapped function it holds; any other kind fails the cast. */
@Suppress("UNCHECKED_CAST")
fun <A, B> unnestFunction(kind: Kind<*, *>): WrappedFunction<A, B> = kind as WrappedFunction<A, B>
