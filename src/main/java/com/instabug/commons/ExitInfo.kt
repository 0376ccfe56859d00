package com.instabug.commons

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import java.io.InputStream

/** How an earlier run of the app ended, from Android's exit info. */
class SessionStartInfo(private val info: ApplicationExitInfo) {
    fun timestamp(): Long = info.timestamp

    fun reason(): Int = info.reason

    /** The system's trace of the end (an ANR's threads), when it kept one. */
    fun streamProvider(): InputStream? = runCatching { info.traceInputStream }.getOrNull()

    /** Whether the app had a screen on (a foreground importance) when it ended. */
    fun isForeground(): Boolean = info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

    /** Hands the system's trace to [consumer]; false when there is none (or it can't be read). */
    fun readTrace(consumer: (InputStream) -> Unit): Boolean =
        streamProvider()?.use { runCatching { consumer(it) }.isSuccess } ?: false

    override fun toString() = "SessionStartInfo(reason=${info.reason}, timestamp=${info.timestamp})"
}

/** The exit infos found since a time. */
class ExitInfosResult(private val infos: List<SessionStartInfo>) {
    fun exitInfos(): List<SessionStartInfo> = infos
}

/** Reads how earlier runs of the app ended. */
interface ExitInfoExtractor {
    /** The last [count] ends. */
    fun extractLast(context: Context, count: Int): List<SessionStartInfo>

    /** The ends after [time]. */
    fun extractSince(context: Context, time: Long): ExitInfosResult
}

/** From Android 11 on, the system's record of the app's ends; none before. */
class ExitInfoExtractorImpl : ExitInfoExtractor {
    private fun read(context: Context, count: Int): List<SessionStartInfo> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return emptyList()
        val manager = context.getSystemService(ActivityManager::class.java) ?: return emptyList()
        return manager.getHistoricalProcessExitReasons(context.packageName, 0, count).map(::SessionStartInfo)
    }

    override fun extractLast(context: Context, count: Int) = read(context, count)

    override fun extractSince(context: Context, time: Long) =
        ExitInfosResult(read(context, 0).filter { it.timestamp() > time })
}

/** Which exit infos are ANRs to sync. */
object ExitInfoChecks {
    fun isAnrReason(info: SessionStartInfo): Boolean = info.reason() == ApplicationExitInfo.REASON_ANR

    fun isValid(info: SessionStartInfo): Boolean = info.timestamp() > 0
}
