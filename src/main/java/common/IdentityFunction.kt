/*
 * Reflectable function reference named identity; invoke forwards its argument to
 * CoreFunctions.identity, while name, owner and signature describe that target for reflection.
 */
package common

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import o.CoreFunctions

object IdentityFunction : FunctionReference(1), (WrappedValue) -> Any? {
    override val name: String get() = "identity"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(CoreFunctions::class.java, "arrow-core")
    override fun getSignature(): String = "identity(Ljava/lang/Object;)Ljava/lang/Object;"

    override fun invoke(p1: WrappedValue): WrappedValue {
        return CoreFunctions.identity(p1)
    }

}
