/*
 * Singleton one-argument function object whose invoke forwards to CoreFunctions.identity, exposing
 * reflection metadata (name, owner, signature) that describes that target.
 */
package o

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Reflection as KotlinReflection
import kotlin.reflect.KDeclarationContainer

// Function reference to identity from arrow-core-data.
object IdentityRefOne : FunctionReference(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return CoreFunctions.identity(value)
    }

    override val name: String
        get() = "identity"

    override fun getOwner(): KDeclarationContainer {
        return KotlinReflection.getOrCreateKotlinPackage(CoreFunctions::class.java, "arrow-core-data")
    }

    override fun getSignature(): String {
        // JVM descriptor: one Object parameter, Object return, matching invoke.
        return "identity(Ljava/lang/Object;)Ljava/lang/Object;"
    }
}
