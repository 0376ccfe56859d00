package o

import kotlin.NoWhenBranchMatchedException

class DescribedMapper(
    private val l: Any?,
    private val r: Any?,
    private val described: Described<*>,
    private val inlined: FunctionSource
) : Transformer<TypeKind<*, *>, MapResult<*, *>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: TypeKind<*, *>): MapResult<*, *> {
        // Left values are merged with l by the metadata combiner; right values are functions
        // applied to r. A Right result gains l as its left side.
        return when (val result = it as MapResult<*, *>) {
            is MapResult.Left -> MapResults.left((described.metadata() as Combiner<Any?>).combine(l, result.value))
            is MapResult.Right -> MapResult.Both(
                l,
                (result.value as Transformer<Any?, Any?>).invoke(r)
            )
            is MapResult.Both -> MapResult.Both(
                (described.metadata() as Combiner<Any?>).combine(l, result.leftValue),
                (result.rightValue as Transformer<Any?, Any?>).invoke(r),
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
