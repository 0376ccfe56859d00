package app

import o.`ICustomTabsCallback$Default`

/** Lazily folds the remaining elements of [iterator] from the right with [f], ending in [lb]. */
internal class FoldThunk<A>(
    private val iterator: Iterator<Any?>,
    private val f: (Any?, `ICustomTabsCallback$Default`<A>) -> Any?,
    private val lb: `ICustomTabsCallback$Default`<A>
) : () -> `ICustomTabsCallback$Default`<A> {
    override fun invoke(): `ICustomTabsCallback$Default`<A> =
        `ICustomTabsCallback$Default`.valueOf.InstrumentAction {
            // Each step consumes one element and defers the rest through this(), so elements are
            // read only as far as f forces them; an empty iterator yields lb, and the shared
            // iterator allows one walk only.
            if (iterator.hasNext()) f.invoke(
                iterator.next(),
                this()
            ) as `ICustomTabsCallback$Default`<A>
            else lb
        }
}
