/*
 * A singleton function reference with one parameter. Invoking it forwards the argument to
 * ArrowIdentity.values, and its name, owner and JVM signature describe it to Kotlin reflection.
 */
package o

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1
import kotlin.reflect.KDeclarationContainer

object KindIdentityReference : FunctionReference(1), Function1<Kind<*, *>, Any?> {
    override fun invoke(p1: Kind<*, *>): Kind<*, *> =
        ArrowIdentity.values(p1)

    override val name: String
        get() = "identity"

    override fun getOwner(): KDeclarationContainer =
        KotlinReflection.InstrumentAction(ArrowIdentity::class.java, "arrow-core-data")

    override fun getSignature(): String = "identity(Ljava/lang/Object;)Ljava/lang/Object;"
}
