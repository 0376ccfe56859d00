package o

import com.apollographql.apollo.api.Input

/**
 * Optional GraphQL input values: a value that is there is sent, a null one is left out of the
 * request.
 */
object OptionalInput {
    @JvmStatic
    fun <V> of(value: V?): Input<V> = Input.optional(value)

    @JvmStatic
    fun <V> fromNullable(value: V?): Input<V> = Input.optional(value)

    @JvmStatic
    fun <V> ofNullable(value: V?): Input<V> = Input.optional(value)

    @JvmStatic
    fun <V> empty(): Input<V> = Input.absent()
}
