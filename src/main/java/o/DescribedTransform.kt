/*
 * Maps a MapResult with a function that calls each mapped function value on the fixed argument r.
 * The cast assumes the input is a MapResult.
 */
package o

import common.MapResult
import o.ChannelReady as TypeKind
import kotlin.jvm.functions.Function1

class DescribedTransform(private val r: Any?) : Function1<TypeKind<*, *>, MapResult<*, *>> {
    // applies each right-side function to r
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: TypeKind<*, *>): MapResult<*, *> =
        (it as MapResult<Any?, Any?>).map(object : Function1<Function1<Any?, Any?>, Any?> {
            override fun invoke(f: Function1<Any?, Any?>): Any? = f.invoke(r)
        })
}
