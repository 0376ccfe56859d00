package o

import app.FoldThunk
import o.Eval

/**
 * The foldable instance that o/Folding.kt folds through (Arrow's Foldable): it folds the elements
 * of the kind it is given, the list that Folding wraps (o.requestPostMessageChannel).
 */
interface OptionFoldable {
    @Suppress("UNCHECKED_CAST")
    fun <A, B> Kind<Any?, A>.foldLeft(b: B, f: (B, A) -> B): B =
        (this as Iterable<A>).fold(b, f)

    /** Folds from the right lazily: each element is read only when f forces the rest. */
    @Suppress("UNCHECKED_CAST")
    fun <A, B> Kind<Any?, A>.foldRight(lb: Eval<B>, f: (A, Eval<B>) -> Eval<B>): Eval<B> =
        FoldThunk((this as Iterable<Any?>).iterator(), f as (Any?, Eval<B>) -> Any?, lb).invoke()
}
