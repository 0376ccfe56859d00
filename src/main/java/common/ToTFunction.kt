/*
 * Bound function reference named toT that captures a receiver at construction; invoke pairs that
 * receiver, first, with its argument, second, through TupleFunctions.toT.
 */
package common

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ToTFunction internal constructor(receiver: Any?) : FunctionReference(1, receiver), (Any?) -> Any? {
    override val name: String get() = "toT"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(TupleFunctions::class.java, "arrow-core")
    override fun getSignature(): String = "toT(Ljava/lang/Object;Ljava/lang/Object;)Larrow/core/Tuple2;"

    override fun invoke(p1: Any?): Pair<Any?, Any?> = TupleFunctions.toT(receiver, p1)

}
