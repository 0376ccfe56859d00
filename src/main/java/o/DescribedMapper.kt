/*
 * Maps one MapResult by case. A Left value is merged with l through the Combiner from described's
 * metadata. A Right function is applied to r and paired with l. Both gets both treatments. The
 * input is cast to MapResult, so any other value throws a cast error.
 */
package o

import common.MapResult
import kotlin.NoWhenBranchMatchedException
import o.ChannelReady as TypeKind
import kotlin.jvm.functions.Function1

class DescribedMapper(
    private val l: Any?,
    private val r: Any?,
    private val described: Described<*>,
    private val inlined: FunctionSource
) : Function1<TypeKind<*, *>, MapResult<*, *>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: TypeKind<*, *>): MapResult<*, *> {
        // Any MapResult subtype other than Left, Right or Both reaches the else branch and throws.
        return when (val result = it as MapResult<*, *>) {
            is MapResult.Left -> MapResult.Left((described.metadata() as Combiner<Any?>).combine(l, result.value))
            is MapResult.Right -> MapResult.Both(
                l,
                (result.value as Function1<Any?, Any?>).invoke(r)
            )
            is MapResult.Both -> MapResult.Both(
                (described.metadata() as Combiner<Any?>).combine(l, result.leftValue),
                (result.rightValue as Function1<Any?, Any?>).invoke(r),
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
