/*
 * Turns a raw ANR trace stream into a JSON report by splitting the thread dump into per-thread
 * text blocks, dropping blank ones, and passing each remaining block in order to a
 * BgAnrReportBuilder that applies the count and size limits.
 */
package com.instabug.bganr

import com.instabug.commons.di.CommonsLocator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream

internal class AnrTraceParser {
    /**
     * JvmOverloads lets Java callers omit the two trailing limits, which then fall back to the
     * provider's thread and frame limits.
     */
    @JvmOverloads
    @Throws(JSONException::class)
    fun parseTrace(
        traceStream: InputStream,
        message: String,
        exception: String,
        objectCountLimit: Int = CommonsLocator.threadingLimitsProvider.provideThreadsLimit(),
        objectSizeLimit: Int = CommonsLocator.threadingLimitsProvider.provideFramesLimit(),
    ): Pair<JSONObject?, JSONArray?> {
        val reportBuilder = BgAnrReportBuilder(
            objectCountLimit,
            objectSizeLimit,
            message,
            exception
        )

        ThreadDumpReader()
            .readThreadDump(traceStream)
            .filterNot(String::isBlank)
            .map(::ThreadInfoParser)
            .forEach(reportBuilder::addThread)

        return reportBuilder.buildReport()
    }
}
