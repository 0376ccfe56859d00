package common

import com.apollographql.apollo.api.Input

/** Apollo's optional input: valueOf(value) is Input.optional(value). */
class OptionalInput private constructor() {
    companion object {
        fun <V> valueOf(value: V?): Input<V> = Input.optional(value)
    }
}
