/*
 * Groups plain forwarders that each call the matching okio extension on their argument and return
 * its result unchanged, keeping no state and needing no call order. Every member except blackhole
 * is deprecated at ERROR level. Kotlin code that still calls one fails to compile, and the IDE
 * offers the ReplaceWith expression in extension form instead. blackhole is deprecated only at
 * WARNING level, so its callers still build.
 */
package com.sendbird.android.shadow.okio

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.appendingSink
import okio.blackholeSink
import okio.buffer
import okio.sink
import okio.source

@ObsoleteOkApi
object _DeprecatedOkio {
  @Deprecated(
  message = "moved to extension function",
  replaceWith = ReplaceWith("file.appendingSink()", "com.sendbird.android.shadow.okio"),
  level = DeprecationLevel.ERROR,
  )
  fun appendingSink(file: File): Sink {
    return file.appendingSink()
  }

  @Deprecated(
  message = "moved to extension function",
  replaceWith = ReplaceWith("buffer()", "com.sendbird.android.shadow.okio.Okio.buffer"),
  level = DeprecationLevel.ERROR,
  )
  /**
   * The two buffer overloads differ only by parameter type, so the compiler picks the Sink or
   * Source version from the argument's static type.
   */
  fun buffer(sink: Sink): BufferedSink {
    return sink.buffer()
  }

  @Deprecated(
  message = "moved to extension function",
  replaceWith = ReplaceWith("buffer()", "com.sendbird.android.shadow.okio.Okio.buffer"),
  level = DeprecationLevel.ERROR,
  )
  fun buffer(source: Source): BufferedSource {
    return source.buffer()
  }

  @Deprecated(
  message = "moved to extension function",
  replaceWith = ReplaceWith("file.sink()", "com.sendbird.android.shadow.okio.Okio.sink"),
  level = DeprecationLevel.ERROR,
  )
  fun sink(file: File): Sink {
    return file.sink()
  }

  @Deprecated(
  message = "moved to extension function",
  replaceWith = ReplaceWith("sink()", "com.sendbird.android.shadow.okio.Okio.sink"),
  level = DeprecationLevel.ERROR,
  )
  fun sink(outputStream: OutputStream): Sink {
    return outputStream.sink()
  }

  @Deprecated(
  message = "moved to extension function",
  replaceWith = ReplaceWith(
    expression = "path.sink(*options)",
    imports = ["java.nio.file.OpenOption", "com.sendbird.android.shadow.okio"]
  ),
  level = DeprecationLevel.ERROR,
  )
  /**
   * The spread operator passes the options through one by one; with none given, the open mode is
   * left entirely to path.sink.
   */
  fun sink(path: Path, vararg options: OpenOption): Sink {
    return path.sink(*options)
  }

  @Deprecated(
  message = "moved to extension function",
  replaceWith = ReplaceWith("socket.sink()", "com.sendbird.android.shadow.okio"),
  level = DeprecationLevel.ERROR,
  )
  fun sink(socket: Socket): Sink {
    return socket.sink()
  }

  @Deprecated(
  message = "moved to extension function",
  replaceWith = ReplaceWith("file.source()", "com.sendbird.android.shadow.okio"),
  level = DeprecationLevel.ERROR,
  )
  fun source(file: File): Source {
    return file.source()
  }

  @Deprecated(
  message = "moved to extension function",
  replaceWith = ReplaceWith("inputStream.source()", "com.sendbird.android.shadow.okio"),
  level = DeprecationLevel.ERROR,
  )
  fun source(inputStream: InputStream): Source {
    return inputStream.source()
  }

  @Deprecated(
  message = "moved to extension function",
  replaceWith = ReplaceWith(
    expression = "path.source(*options)",
    imports = ["java.nio.file.OpenOption", "com.sendbird.android.shadow.okio"]
  ),
  level = DeprecationLevel.ERROR,
  )
  /**
   * Options are spread the same way as in the Path sink overload, so an empty vararg leaves the
   * open mode to path.source.
   */
  fun source(path: Path, vararg options: OpenOption): Source {
    return path.source(*options)
  }

  @Deprecated(
  message = "moved to extension function",
  replaceWith = ReplaceWith("socket.source()", "com.sendbird.android.shadow.okio"),
  level = DeprecationLevel.ERROR,
  )
  fun source(socket: Socket): Source {
    return socket.source()
  }

  @Deprecated(
    message = "moved to val",
    replaceWith = ReplaceWith(expression = "blackholeSink()"),
    level = DeprecationLevel.WARNING
  )
  /**
   * Stays callable with only a warning, returning okio's blackholeSink, which discards everything
   * written to it.
   */
  fun blackhole(): Sink {
    return blackholeSink()
  }
}
