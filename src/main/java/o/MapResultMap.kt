package o

import common.MapResult
import kotlin.jvm.functions.Function1

/**
 * Maps the right value of a MapResult (Arrow's Ior.map, which o/DescribedTransform calls): a Right
 * or Both gets f of its right value, a Left stays as it is.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, C> MapResult<A, *>.map(f: Function1<B, C>): MapResult<A, C> = when (this) {
    is MapResult.Left -> MapResult.Left(value)
    is MapResult.Right -> MapResult.Right(f.invoke(value as B))
    is MapResult.Both -> MapResult.Both(leftValue, f.invoke(rightValue as B))
}
