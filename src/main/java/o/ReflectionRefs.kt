package o

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.PackageReference
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2

/* The reflection types that ReflectionFactory and ReflectionBridge name: Kotlin's own. */
typealias PackageRef = KDeclarationContainer
typealias PackageRefImpl = PackageReference
typealias ClassRef = KClass<*>
typealias ClassRefImpl = ClassReference
typealias FunctionObject<R> = FunctionBase<R>
typealias FunctionRef = KFunction<*>
typealias Property0Ref = KProperty0<*>
typealias MutableProperty0Ref = KMutableProperty0<*>
typealias Property1Ref = KProperty1<*, *>
typealias MutableProperty1Ref = KMutableProperty1<*, *>
typealias Property2Ref = KProperty2<*, *, *>
typealias MutableProperty2Ref = KMutableProperty2<*, *, *>
