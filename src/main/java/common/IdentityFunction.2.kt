package common

import kotlin.jvm.internal.FunctionReference

/**
 * Function reference to identity; owner, name and JVM signature describe the referenced method for
 * reflection.
 */
object IdentityFunction : FunctionReference(1), UnaryFunction<IdentityValue, IdentityValue> {
    override fun getOwner(): DeclarationContainer = Reflections.packageOf(IdentityFunctions::class.java, "arrow-core")
    override val name: String = "identity"
    override fun getSignature(): String = "identity(Ljava/lang/Object;)Ljava/lang/Object;"
    override operator fun invoke(p1: IdentityValue): IdentityValue = IdentityFunctions.identity(p1)
}
