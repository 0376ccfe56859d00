package o

/** The exception with its stack trace, as text (what `o/UnsignedLogList` says a failed load was). */
fun describe(exception: Exception): String = ThrowableText.messageOf(exception)
