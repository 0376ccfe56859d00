package common

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

/**
 * The GraphQL Date scalar: its value is kept as the server sends it.
 */
class DateTypeAdapter : CustomTypeAdapter<Any> {
    override fun decode(value: CustomTypeValue<*>): Any = value.value!!

    override fun encode(value: Any): CustomTypeValue<*> = CustomTypeValue.fromRawValue(value)
}
