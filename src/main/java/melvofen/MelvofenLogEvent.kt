package melvofen

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.PrintWriter
import java.io.StringWriter

/*
 * The plug-in core's log record as an event (melvofen/LogEventHandler makes it): the fields of a
 * "MelvofenLogs" event, each a value of its own type.
 */

data class LogTypeField(val value: String)

data class TypedBundle(val value: Map<String, String>?)

data class MotionType(val value: String)

data class RequestTimeStampField(val value: String)

data class RequestedKeyField(val value: String)

data class ResponseSourceField(val value: String)

data class RequestedValueField(val value: String)

data class ResponseTimeStampField(val value: String)

data class ErrorMessageField(val value: String)

data class StatusCodeField(val value: String)

data class ExtraContent(val value: String)

data class RegistryField(val value: String)

/** An event the plug-in core reports about itself (its init steps and its logs). */
typealias LogRegistryEvent = MelvofenEvent

/** A plug-in log as the "MelvofenLogs" event: each field under its own property. */
class MelvofenLogEvent(
    extras: TypedBundle,
    errorMessage: MotionType?,
    logType: LogTypeField,
    requestTimeStamp: RequestTimeStampField,
    requestedKey: RequestedKeyField,
    responseSource: ResponseSourceField,
    requestedValue: RequestedValueField,
    responseTimeStamp: ResponseTimeStampField,
    logDescription: ErrorMessageField,
    statusCode: StatusCodeField,
    extraContent: ExtraContent,
    registry: RegistryField
) : MelvofenEvent("MelvofenLogs", HashMap<String, Any>().apply {
    extras.value?.let { put("extras", HashMap(it)) }
    errorMessage?.let { put("errorMessage", it.value) }
    put("logType", logType.value)
    put("requestTimeStamp", requestTimeStamp.value)
    put("requestedKey", requestedKey.value)
    put("responseSource", responseSource.value)
    put("requestedValue", requestedValue.value)
    put("responseTimeStamp", responseTimeStamp.value)
    put("logDescription", logDescription.value)
    put("statusCode", statusCode.value)
    put("extraContent", extraContent.value)
    put("registry", registry.value)
})

/** An exception of the plug-in core goes to the crash reporter as a non-fatal. */
fun reportCrash(throwable: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(throwable)
}

fun getStackTraceOf(throwable: Throwable): String = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
