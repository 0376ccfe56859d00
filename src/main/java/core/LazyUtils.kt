/*
 * Wraps a zero-argument function in a SafeLazy, and unwraps a Container by casting it to SafeLazy
 * and calling its initializer.
 */
package core

internal fun <A> (() -> A).createLazy() =
        SafeLazy(this)

internal fun <A> Container<Any, out A>.resolveLazy() =
        (this as SafeLazy<A>).initializer()
