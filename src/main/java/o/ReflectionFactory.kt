package o

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2

/**
 * Default factory, used when kotlin-reflect's implementation is not available.
 */
open class ReflectionFactory {

    open fun packageRef(c: Class<*>, s: String): PackageRef = PackageRefImpl(c, s)

    open fun classRef(c: Class<*>): ClassRef = ClassRefImpl(c)

    /**
     * Casts so a Lambda shares the FunctionObject naming below.
     */
    open fun lambdaName(lambda: Lambda<*>): String = lambdaName(lambda as FunctionObject<*>)

    open fun lambdaName(function: FunctionObject<*>): String {
        // Throws if the class implements no interface. Example:
        // "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>".
        val s = function.javaClass.genericInterfaces[0].toString()
        // strip the "kotlin.jvm.functions." prefix
        return if (s.startsWith("kotlin.jvm.functions.")) {
            // 21 is the length of "kotlin.jvm.functions.", leaving "Function1<java.lang.String,
            // kotlin.Unit>".
            s.substring(21)
        } else {
            s
        }
    }

    /**
     * References already implement these types, so they serve as their own reflection objects.
     */
    open fun function(reference: FunctionReference): FunctionRef = reference

    open fun property0(reference: PropertyReference0): Property0Ref = reference
    open fun mutableProperty0(reference: MutablePropertyReference0): MutableProperty0Ref = reference

    open fun property1(reference: PropertyReference1): Property1Ref = reference
    open fun mutableProperty1(reference: MutablePropertyReference1): MutableProperty1Ref = reference

    open fun property2(reference: PropertyReference2): Property2Ref = reference
    open fun mutableProperty2(reference: MutablePropertyReference2): MutableProperty2Ref = reference
}
