package com.dream.sports.pluggermodule

import java.lang.ref.WeakReference
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Prime class to maintain application wide messaging system
 * **/
class MelvofenLog {

    data class LogDetail(
        val tag: String,
        val traceId: String,
        val description: String,
        val exception: Exception = Exception("MELVOFEN_EMPTY_EXCEPTION"),
        val meta: HashMap<String, String>? = null
    ) {
        /** The same values, for melvofen/LogEventHandler. */
        val throwable: Throwable get() = exception
        val details: HashMap<String, String>? get() = meta
        val extras: HashMap<String, String>? get() = meta
        val content: String get() = description
        val registry: String get() = tag
    }

    enum class LogType {
        EXCEPTION, ERROR, WARN, INFO, DEBUG
    }

    companion object Logger {
        private var logLevel: Int = 1
        private var traceTag: String = ""
        private var logCallback: ((LogType, LogDetail) -> Unit)? = null

        /**
         * Sets the trace id and the callback that receives all log output.
         * Ignored once a trace id has been set.
         *@param traceId
         *Optional id to trace logs generated from a local installation, a blank id uses the current time
         *@param logCallback
         * All logger info is sent to the LogCallback function
         * **/
        fun setTrace(traceId: String = "", logCallback: (LogType, LogDetail) -> Unit) {
            // traceTag is never empty after the first call, so only the first call sets the
            // callback and trace id.
            if (traceTag.isNotEmpty()) return

            val logger = WeakReference(logCallback)

            MelvofenLog.logCallback = logger.get()

            // A blank id is replaced by the current time in milliseconds as a decimal string.
            traceTag = if (traceId.isBlank()) {
                System.currentTimeMillis().toString()
            } else {
                traceId
            }
        }

        /**
         * Melvofen Log Level sets logger level. Default level is ERROR
         * **/
        fun setLevel(level: LogType) {
            // A bigger number means more output. A message is sent when logLevel is at least its
            // own number, so the default of 1 lets errors through.
            logLevel = when (level) {
                LogType.DEBUG -> 4
                LogType.INFO -> 3
                LogType.WARN -> 2
                LogType.ERROR -> 1
                LogType.EXCEPTION -> 0
            }
        }



        /**
         * Log error message
         * **/
        fun logError(
            tag: Any = "Core",
            log: String,
            meta: HashMap<String, String>? = null
        ) {

            if (logLevel >= 1) {
                // The callback runs later on the IO dispatcher, so the caller doesn't wait and
                // calls may arrive out of order. The callback must tolerate concurrent calls.
                GlobalScope.launch(Dispatchers.IO) {
                    // With no callback set, the message is dropped. traceTag is read when the
                    // coroutine runs, so it is empty if setTrace hasn't been called yet.
                    logCallback?.invoke(
                        LogType.ERROR,
                        LogDetail(
                            buildTag(tag), traceTag, log, meta = meta
                        )
                    )
                }
            }
        }

        /**
         * Log exception message
         * **/
        fun logException(
            tag: Any = "Core",
            e : Exception,
            meta: HashMap<String, String>? = null
        ) {

            // Exceptions skip the level check and are always sent.
            GlobalScope.launch(Dispatchers.IO) {
                logCallback?.invoke(
                    LogType.EXCEPTION,
                    LogDetail(
                        buildTag(tag), traceTag, e.message.toString(), exception = e, meta = meta
                    )
                )
            }
        }


        /** The same calls, for o/FeatureFlagMediator. */
        fun debug(tag: Any, log: String) = logDebug(tag, log)

        fun info(tag: Any, log: String, meta: Map<String, String?>? = null) = logInfo(tag, log, meta?.let(::textMap))

        fun error(tag: Any, log: String, meta: Map<String, String?>? = null) = logError(tag, log, meta?.let(::textMap))

        fun logException(tag: Any, e: Exception, meta: Map<String, String?>) = logException(tag, e, textMap(meta) as HashMap<String, String>?)

        private fun textMap(meta: Map<String, String?>) = HashMap(meta.mapValues { it.value.orEmpty() })

        /**
         * Info log message
         * **/
        /** An info line under [tag]. */
        fun log(tag: Any, log: String) = logInfo(tag, log)

        fun logInfo(
            tag: Any = "Core",
            log: String,
            meta: HashMap<String, String>? = null
        ) {

            if (logLevel >= 3) {
                GlobalScope.launch(Dispatchers.IO) {
                    logCallback?.invoke(
                        LogType.INFO,
                        LogDetail(
                            buildTag(tag), traceTag, log, meta = meta
                        )
                    )

                }
            }
        }

        /**
         * Warning log message
         * **/
        fun logWarn(
            tag: Any = "Core",
            log: String,
            meta: HashMap<String, String>? = null
        ) {
            if (logLevel >= 2) {
                GlobalScope.launch(Dispatchers.IO) {
                    logCallback?.invoke(
                        LogType.WARN,
                        LogDetail(
                            buildTag(tag), traceTag, log, meta = meta
                        )
                    )
                }
            }
        }

        /**
         * Debug log message
         * **/
        fun logDebug(
            tag: Any = "Core",
            log: String,
            meta: HashMap<String, String>? = null
        ) {
            if (logLevel >= 4) {
                GlobalScope.launch(Dispatchers.IO) {
                    logCallback?.invoke(
                        LogType.DEBUG,
                        LogDetail(
                            buildTag(tag), traceTag, log, meta = meta
                        )
                    )
                }
            }
        }

        /**
         * ability to detect your own trace tag
         * **/
        fun currentTag(): String {
            return traceTag
        }

        /**
         * Example: "Core" gives "Melvofen::Core". A Class gives its simple name, and any other
         * object gives its runtime class's simple name.
         */
        private fun buildTag(clazz: Any): String {
            return when (clazz) {
                is String -> {
                    "Melvofen::$clazz"
                }
                is Class<*> -> {
                    "Melvofen::${(clazz).simpleName}"
                }
                else -> {
                    "Melvofen::${clazz.javaClass.simpleName}"
                }
            }
        }
    }
}
