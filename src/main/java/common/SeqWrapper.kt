package common

import o.HigherKind

/** A sequence held as a value, so that it can be passed where a kind is expected. */
class SeqWrapper<A>(val sequence: Sequence<A>) : HigherKind<Any?, A>

object SeqWrappers {
    fun <A> wrap(sequence: Sequence<A>): SeqWrapper<A> = SeqWrapper(sequence)
}
