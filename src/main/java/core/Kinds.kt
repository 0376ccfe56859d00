package core

/** A type constructor F applied to A (o.HigherKind). */
typealias Kind<F, A> = o.HigherKind<F, A>

typealias Container<F, A> = o.HigherKind<F, A>
