package common

import com.apollographql.apollo.api.Input

/** Sends the value, null included. */
fun <V> Input.Companion.of(value: V?): Input<V> = Input.fromNullable(value)

/** Sends the value when there is one, and leaves the argument out when it is null. */
fun <V> Input.Companion.ofNullable(value: V?): Input<V> = Input.optional(value)
