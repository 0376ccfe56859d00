/*
 * Picks one ReflectionFactory when the object is first used and forwards every call to it. It
 * tries to load and instantiate kotlin-reflect's implementation class by name. If that class is
 * missing, cannot be instantiated, or is not an o.ReflectionFactory, it falls back to the plain
 * ReflectionFactory. Because each method is a one-line delegate, the results depend entirely on
 * which factory was chosen.
 */
package o

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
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
 * Static access to a [ReflectionFactory], preferring kotlin-reflect's implementation when it can be loaded.
 */
object ReflectionBridge {

    /**
     * Chosen once; only these four exceptions lead to the fallback, and any other throwable from
     * loading or the constructor escapes the object's initialisation.
     */
    private val factory: ReflectionFactory = try {
        Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
    } catch (ignored: ClassCastException) {
        null
    } catch (ignored: ClassNotFoundException) {
        null
    } catch (ignored: InstantiationException) {
        null
    } catch (ignored: IllegalAccessException) {
        null
    } ?: ReflectionFactory()

    /**
     * Same as packageOf(c, "") with an empty second argument.
     */
    fun packageOf(c: Class<*>): KDeclarationContainer = factory.packageRef(c, "")
    fun packageOf(c: Class<*>, s: String): KDeclarationContainer = factory.packageRef(c, s)

    fun classOf(c: Class<*>): KClass<*> = factory.classRef(c)

    /**
     * With the default factory both overloads end in the FunctionBase naming.
     */
    fun lambdaName(lambda: Lambda<*>): String = factory.lambdaName(lambda)
    fun lambdaName(function: FunctionBase<*>): String = factory.lambdaName(function)

    /**
     * The default factory returns the reference itself; a loaded implementation may return a
     * different object.
     */
    fun function(reference: FunctionReference): KFunction<*> = factory.function(reference)

    fun property0(reference: PropertyReference0): KProperty0<*> = factory.property0(reference)
    fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> = factory.mutableProperty0(reference)

    fun property1(reference: PropertyReference1): KProperty1<*, *> = factory.property1(reference)
    fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> = factory.mutableProperty1(reference)

    fun property2(reference: PropertyReference2): KProperty2<*, *, *> = factory.property2(reference)
    fun mutableProperty2(reference: MutablePropertyReference2): KMutableProperty2<*, *, *> = factory.mutableProperty2(reference)
}
