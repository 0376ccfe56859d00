/*
 * Joins monad, applicative and functor instances; the monad is over a HigherKind whose second
 * parameter is L.
 */
package common

import o.HigherKind

interface BothMonadInstance<L> : MonadInstance<HigherKind<out Any, out L>>, ApplicativeInstance<L>, FunctorInstance<L>
