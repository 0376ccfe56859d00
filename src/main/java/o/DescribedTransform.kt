package o

import common.MapResult
import o.ChannelReady as TypeKind
import kotlin.jvm.functions.Function1 as Transformer

/**
 * The argument is cast to MapResult; any other TypeKind throws ClassCastException.
 */
class DescribedTransform(private val r: Any?) : Transformer<TypeKind<*, *>, MapResult<*, *>> {
    // applies each right-side function to r
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: TypeKind<*, *>): MapResult<*, *> =
        (it as MapResult<Any?, Any?>).map(object : Transformer<Transformer<Any?, Any?>, Any?> {
            override fun invoke(f: Transformer<Any?, Any?>): Any? = f.invoke(r)
        })
}
