/*
 * Declares how serializers are registered for classes and their polymorphic subclasses. Only the
 * fixed-serializer form has a default body.
 */
package o

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

internal interface SerializerRegistry {
    /**
     * Delegates to selectSerializer with a selector that ignores the candidate list and always
     * returns the given serializer.
     */
    fun <T : Any> registerSerializer(klass: KClass<T>, serializer: KSerializer<T>) {
        selectSerializer(klass) { _ -> serializer }
    }

    fun <Base : Any> registerSerializer(
        klass: KClass<Base>,
        provider: (Base) -> SerializerProvider<in Base>
    )

    fun <Base : Any, Sub : Base> registerSubclass(
        baseClass: KClass<Base>,
        subClass: KClass<Sub>,
        serializer: KSerializer<Sub>
    )

    fun <Base : Any> registerSubclass(
        baseClass: KClass<Base>,
        defaultSerializer: (String) -> DeserializerProvider<out Base>?
    )

    fun <T : Any> selectSerializer(
        klass: KClass<T>,
        selector: (List<KSerializer<*>>) -> KSerializer<*>
    )
}
