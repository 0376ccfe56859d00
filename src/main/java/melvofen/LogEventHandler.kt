/*
 * Handles log callbacks inside the block passed to subscribeBlock. Exceptions are always reported
 * as crashes. A MelvofenLogEvent is reported only when this handler's flag or the log type's
 * setting allows it. Its fields come from string entries in the detail map, plus the throwable,
 * extras, content and registry.
 */
package melvofen

import com.dream.sports.pluggermodule.MelvofenLog
import o.subscribeBlock

class LogEventHandler(
    private val isMelvofenLogEnabled: Boolean
) : (MelvofenLog.LogType, MelvofenLog.LogDetail) -> Unit {

    override fun invoke(logType: MelvofenLog.LogType, detail: MelvofenLog.LogDetail) {
        subscribeBlock {
            // This runs before the enabled check, so exception crashes are reported even when
            // logging is off.
            if (logType == MelvofenLog.LogType.EXCEPTION) reportCrash(detail.throwable)
            // Builds a log event from the detail map and reports it
            if (isMelvofenLogEnabled || MelvofenInitializer.isLogTypeEnabled(logType)) {
                // A missing map or key yields an empty string. A value that is not a String makes
                // the cast throw.
                val requestTimeStamp: String =
                    detail.details?.get("requestTimeStamp") as String? ?: ""
                val responseTimeStamp: String =
                    detail.details?.get("responseTimeStamp") as String? ?: ""
                val requestedKey: String = detail.details?.get("requestedKey") as String? ?: ""
                val requestedValue: String = detail.details?.get("requestedValue") as String? ?: ""
                val responseFrom: String = detail.details?.get("responseSource") as String? ?: ""
                val statusCode: String = detail.details?.get("statusCode") as String? ?: ""
                val log = LogTypeField(logType.toString())
                // The stack trace is left out only when the message equals
                // "MELVOFEN_EMPTY_EXCEPTION". A null message still keeps the trace.
                val message = if(detail.throwable.localizedMessage != "MELVOFEN_EMPTY_EXCEPTION") getStackTraceOf(detail.throwable) else ""
                val type = TypedBundle(detail.extras)
                // errorMessage becomes null when the throwable carries no localized message.
                val log1: LogRegistryEvent = MelvofenLogEvent(
                    extras = type,
                    errorMessage = detail.throwable.localizedMessage?.let { MotionType(it) },
                    logType = log,
                    requestTimeStamp = RequestTimeStampField(requestTimeStamp),
                    requestedKey = RequestedKeyField(requestedKey),
                    responseSource = ResponseSourceField(responseFrom),
                    requestedValue = RequestedValueField(requestedValue),
                    responseTimeStamp = ResponseTimeStampField(responseTimeStamp),
                    logDescription = ErrorMessageField(message),
                    statusCode = StatusCodeField(statusCode),
                    extraContent = ExtraContent(detail.content),
                    registry = RegistryField(detail.registry)
                )
                MelvofenInitializer.reportEvent(log1)
            }
        }
    }

}
