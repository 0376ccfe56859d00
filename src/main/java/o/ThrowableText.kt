@file:JvmName("ThrowableText")

package o

import java.io.PrintWriter
import java.io.StringWriter

/** The exception with its stack trace, as text (what `o/UnsignedLogList` says a failed load was). */
fun describe(exception: Exception): String {
    val writer = StringWriter()
    PrintWriter(writer).use { exception.printStackTrace(it) }
    return writer.toString()
}
