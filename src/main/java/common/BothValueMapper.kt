package common

import kotlin.jvm.internal.Lambda

// Pairs the left value of the source with each mapped value
class BothValueMapper internal constructor(
    private val mapper: (Any?) -> Any?,
    private val source: Outcome<*, *>
) : Lambda<Outcome.Both<*, *>>(1), (Any?) -> Outcome.Both<*, *> {

    /**
     * Always builds a Both that keeps the source's left value and carries the given value on the
     * right; the source must be a Both.
     */
    override fun invoke(value: Any?): Outcome.Both<*, *> =
        Outcome.Both((source as Outcome.Both<*, *>).left, value)
}
