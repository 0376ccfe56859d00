package common

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The GraphQL Date scalar: an ISO-8601 time in UTC ("2024-05-01T14:00:00.000Z") or epoch
 * milliseconds, read as a java.util.Date and written back as the ISO text.
 */
class DateTypeAdapter : CustomTypeAdapter<Date> {
    override fun decode(value: CustomTypeValue<*>): Date {
        val raw = value.value
        return if (raw is Number) Date(raw.toLong()) else format().parse(raw.toString())!!
    }

    override fun encode(value: Date): CustomTypeValue<*> = CustomTypeValue.GraphQLString(format().format(value))

    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
