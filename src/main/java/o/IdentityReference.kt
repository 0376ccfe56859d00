package o

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1
import kotlin.reflect.KDeclarationContainer

/**
 * Reflection metadata for an identity function taking and returning one Object; invoke delegates
 * to ArrowIdentity.values.
 */
object IdentityReference : FunctionReference(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return ArrowIdentity.values(p1)
    }

    override val name: String
        get() = "identity"

    override fun getOwner(): KDeclarationContainer {
        return KotlinReflection.InstrumentAction(ArrowIdentity::class.java, "arrow-core")
    }

    override fun getSignature(): String {
        return "identity(Ljava/lang/Object;)Ljava/lang/Object;"
    }

}
