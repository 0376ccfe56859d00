/*
 * compose applies its argument first, andThen applies the receiver first, and identity returns its
 * input.
 */
package o

internal fun <A, B, C> Function1<B, C>.compose(f: Function1<A, B>): Function1<A, C> {
  return { a: A -> this(f(a)) }
}

internal fun <A, B, C> Function1<A, B>.andThen(g: Function1<B, C>): Function1<A, C> {
  return { a: A -> g(this(a)) }
}

internal fun <A> identity(a: A): A = a
