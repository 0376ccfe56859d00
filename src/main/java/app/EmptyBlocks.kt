package app

import o.hasCollapsibleActionView

class EmptyBlocks

/** A block that does nothing with its receiver. */
object Noop : (hasCollapsibleActionView) -> Unit {
    /**
     * Ignores its argument, so it can stand in wherever a block is required.
     */
    override fun invoke(p1: hasCollapsibleActionView) = Unit
}
