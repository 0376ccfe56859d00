package core

/*
 * The fields of a log record (core/DiagnosticLogEvent), each a value of its own type, compared by
 * value.
 */

data class LogDescription(val value: String)

data class ExceptionClassName(val value: String)

data class LogType(val value: String)

data class RequestTimeStamp(val value: Long)

data class RequestedKey(val value: String)

data class RequestedValue(val value: String)

data class ResponseTimeStamp(val value: Long)

data class LogStackTrace(val value: String)

data class StatusCode(val value: Int)

data class LogTag(val value: String)

data class TraceId(val value: String)
