package app

import o.Eval

/** Lazily folds the remaining elements of [iterator] from the right with [f], ending in [lb]. */
internal class FoldThunk<A>(
    private val iterator: Iterator<Any?>,
    private val f: (Any?, Eval<A>) -> Any?,
    private val lb: Eval<A>
) : () -> Eval<A> {
    override fun invoke(): Eval<A> =
        Eval.valueOf.InstrumentAction {
            // Each step consumes one element and defers the rest through this(), so elements are
            // read only as far as f forces them; an empty iterator yields lb, and the shared
            // iterator allows one walk only.
            if (iterator.hasNext()) f.invoke(
                iterator.next(),
                this()
            ) as Eval<A>
            else lb
        }
}
