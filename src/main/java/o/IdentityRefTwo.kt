package o

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1 as UnaryFunction
import kotlin.jvm.internal.Reflection as KotlinReflection
import kotlin.reflect.KDeclarationContainer as DeclarationContainer

// Function reference to identity from arrow-core-data.
object IdentityRefTwo : FunctionReference(1), UnaryFunction<Any?, Any?> {
    /**
     * Same delegation as IdentityRefOne, with no cast on argument or result.
     */
    override fun invoke(value: Any?): Any? {
        return CoreFunctions.identity(value)
    }

    override val name: String
        get() = "identity"

    override fun getOwner(): DeclarationContainer {
        return KotlinReflection.getOrCreateKotlinPackage(CoreFunctions::class.java, "arrow-core-data")
    }

    /**
     * The JVM descriptor is Object to Object, so reflection sees no narrower type.
     */
    override fun getSignature(): String {
        return "identity(Ljava/lang/Object;)Ljava/lang/Object;"
    }
}
