package o

import common.AppLogger

/** The app's log of timed steps (a message with its format arguments). */
object TimingLog {
    @JvmStatic
    fun Instrument(format: String, vararg args: Any?) {
        AppLogger.log(String.format(format, *args))
    }
}
