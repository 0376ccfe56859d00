/*
 * Declares a two-parameter interface extending SubtitleBase over ChannelReady, with an empty
 * nested Holder. Alongside it is a singleton function reference whose invoke forwards to
 * CoreFunctions.identity and whose metadata names that target.
 */
package o

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Reflection as KotlinReflection
import kotlin.reflect.KDeclarationContainer

/**
 * F and X appear only as out projections inside the ChannelReady argument.
 */
interface TypedIdentityRef<F, X> : SubtitleBase<ChannelReady<out F, out X>> {

    class Holder
}

// Function reference to identity from arrow-core-data.
object TypedIdentityRefFunction : FunctionReference(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return CoreFunctions.identity(value)
    }

    override val name: String
        get() = "identity"

    override fun getOwner(): KDeclarationContainer {
        return KotlinReflection.getOrCreateKotlinPackage(CoreFunctions::class.java, "arrow-core-data")
    }

    override fun getSignature(): String {
        // Descriptor for a one-Object-in, Object-out method, matching invoke.
        return "identity(Ljava/lang/Object;)Ljava/lang/Object;"
    }
}
