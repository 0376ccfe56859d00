/*
 * Singleton function object that passes its single argument to CoreFunctions.identity, reporting
 * that target's name, owner and signature for reflection.
 */
package o

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Reflection as KotlinReflection
import kotlin.reflect.KDeclarationContainer

// Function reference to identity from arrow-core-data.
object IdentityRefTwo : FunctionReference(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return CoreFunctions.identity(value)
    }

    override val name: String
        get() = "identity"

    override fun getOwner(): KDeclarationContainer {
        // The owner is a Kotlin package built from the CoreFunctions class, with arrow-core-data
        // as the module name.
        return KotlinReflection.getOrCreateKotlinPackage(CoreFunctions::class.java, "arrow-core-data")
    }

    override fun getSignature(): String {
        return "identity(Ljava/lang/Object;)Ljava/lang/Object;"
    }
}
