/*
 * Lambda object wrapping an endless RepeatedValueSequence of its argument.
 */
package common

import kotlin.jvm.internal.Lambda

object RepeatValueLambda : Lambda<SeqWrapper<Any?>>(1), (Any?) -> SeqWrapper<Any?> {
    override fun invoke(p1: Any?): SeqWrapper<Any?> = SeqWrappers.wrap(RepeatedValueSequence(p1))
}
