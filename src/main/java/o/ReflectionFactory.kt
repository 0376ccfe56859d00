/*
 * Supplies the fallback reflection behaviour. Package and class references wrap the given Class in
 * PackageReference and ClassReference. The function and property methods return their argument
 * unchanged, since those reference types already implement the matching kotlin.reflect interfaces.
 * Lambda names are derived from the text of the class's first generic interface. Every method is
 * open, so a subclass can replace any of them.
 */
package o

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PackageReference
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2

/**
 * Default factory, used when kotlin-reflect's implementation is not available.
 */
open class ReflectionFactory {

    open fun packageRef(c: Class<*>, s: String): KDeclarationContainer = PackageReference(c, s)

    open fun classRef(c: Class<*>): KClass<*> = ClassReference(c)

    /**
     * Casts so a Lambda shares the FunctionBase naming below.
     */
    open fun lambdaName(lambda: Lambda<*>): String = lambdaName(lambda as FunctionBase<*>)

    open fun lambdaName(function: FunctionBase<*>): String {
        // Throws ArrayIndexOutOfBoundsException for a class with no interfaces; a lambda's first
        // one is its FunctionN type, e.g. "kotlin.jvm.functions.Function1<java.lang.String,
        // kotlin.Unit>".
        val s = function.javaClass.genericInterfaces[0].toString()
        // strip the "kotlin.jvm.functions." prefix
        return if (s.startsWith("kotlin.jvm.functions.")) {
            // 21 is the prefix length, so the example gives "Function1<java.lang.String,
            // kotlin.Unit>".
            s.substring(21)
        } else {
            s
        }
    }

    /**
     * No wrapping is needed, because a FunctionReference already is a KFunction.
     */
    open fun function(reference: FunctionReference): KFunction<*> = reference

    open fun property0(reference: PropertyReference0): KProperty0<*> = reference
    open fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> = reference

    open fun property1(reference: PropertyReference1): KProperty1<*, *> = reference
    open fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> = reference

    open fun property2(reference: PropertyReference2): KProperty2<*, *, *> = reference
    open fun mutableProperty2(reference: MutablePropertyReference2): KMutableProperty2<*, *, *> = reference
}
