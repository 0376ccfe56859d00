/*
 * Extends Functor with pure, which lifts a plain value into Kind<F, A>.
 */
package core

interface Apply<F> : Functor<F> {
  fun <A> pure(a: A): Kind<F, A>

  override fun <A, B> map(fa: Kind<out F, out A>, f: (A) -> B): Kind<F, B>
}
