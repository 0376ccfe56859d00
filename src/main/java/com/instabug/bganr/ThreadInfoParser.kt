package com.instabug.bganr

import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * Parses thread dump data into structured JSON format for APM reporting.
 */
class ThreadInfoParser(private val threadBlock: String) {

    /**
     * Header groups are 1 name, 2 prio, 3 tid and 4 state. If find() fails, group() throws, which
     * callers absorb with runCatching.
     */
    private val attrsMatcher: Matcher by lazy {
        Pattern.compile(
            "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*",
            0
        ).matcher(threadBlock).apply { find() }
    }

    /**
     * Returns a stream of frame lines, each represented as a pair of the full frame line
     * and its location (line number), if present.
     */
    private fun frameLines(): Sequence<Pair<String, String?>> = sequence {
        val frameMatcher = Pattern.compile(" {2}at (.*\\((.*)\\))", 0).matcher(threadBlock)
        // A sequence may not yield from inside a lambda, so the failure is caught here instead of
        // through runCatching.
        try {
            while (frameMatcher.find()) {
                // For example, "  at a.B.c(B.java:10)" becomes "\t at a.B.c(B.java:10)\n" with
                // location "B.java:10".
                val frame = String.format("\t at %s\n", frameMatcher.group(1))
                val location = frameMatcher.group(2)
                yield(Pair(frame, location))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the top frame location if present.
     */
    private fun getTopFrameLocation(): String? {
        val location = frameLines().firstOrNull() ?: return null
        val locationValue = location.second ?: return null
        // A location that already has a colon is kept as is. Otherwise a line is appended: "Native
        // Method" gives "Native Method:-2" and "Unknown Source" gives "Unknown Source:-1".
        if (Regex("(.*):(.*)").matches(locationValue)) {
            return locationValue
        }
        var line = -1
        if (locationValue.equals("Native Method", ignoreCase = true)) {
            line = -2
        }
        return "$locationValue:$line"
    }

    /**
     * Builds the thread information JSON object.
     */
    private fun buildThreadInfo(): JSONObject {
        val threadInfo = JSONObject()

        val m =
            Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*", 0)
                .matcher(threadBlock)
        // The result of find() is ignored. On no match, the first group() throws and all four
        // fields below are skipped.
        m.find()

        // Thread name, ID, priority, and state
        runCatching {
            m.group(1)?.let { threadInfo.put("threadName", it) }
            // Group 3 is tid and group 2 is prio, so the order here differs from the pattern.
            m.group(3)?.toLongOrNull()?.let { threadInfo.put("threadId", it) }
            m.group(2)?.toIntOrNull()?.let { threadInfo.put("threadPriority", it) }
            m.group(4)?.let { threadInfo.put("threadState", it) }
        }

        // Thread group
        val groupMatcher = Pattern.compile("group=\"(.*)\"", 0).matcher(threadBlock)
        groupMatcher.find()
        runCatching {
            val groupJson = groupMatcher.group(1)
                ?.let { groupName -> JSONObject().put("name", groupName) }
            // A null value removes the key, so threadGroup is absent when no group is found.
            threadInfo.put("threadGroup", groupJson)
        }
        // No else branch needed - threadGroup is omitted if not present
        return threadInfo
    }

    /**
     * Checks if the thread name is "main".
     */
    fun isMain(): Boolean {
        return runCatching { attrsMatcher.group(1)?.equals("main", ignoreCase = true) == true }
            .getOrDefault(false)   // in case the header line did not match
    }

    /**
     * Checks if the thread is terminated.
     */
    fun isTerminated(): Boolean {
        return runCatching { attrsMatcher.group(4)?.equals(Thread.State.TERMINATED.name, ignoreCase = true) == true }
            .getOrDefault(false)   // in case the header line did not match
    }

    /**
     * Converts the parsed thread dump data to JSON format with stack trace.
     *
     * @param didCrash Whether the app crashed.
     * @param maxNumberOfLines The maximum number of stack frames to include.
     * @return JSONObject representing the thread and its stack trace.
     */
    fun toJsonWithStack(
        didCrash: Boolean,
        maxNumberOfLines: Int
    ): JSONObject {
        val root = JSONObject()
        val threadInfo = buildThreadInfo()

        val (stackTrace, dropped) = buildStackTrace(maxFrames = maxNumberOfLines, header = null)

        // This is true only for the main thread of a crashed app.
        threadInfo.put("isMain", isMain() && didCrash)  // false if threadName was null
        threadInfo.put("isCrashing", false)
        threadInfo.put("stackTrace", stackTrace)
        threadInfo.put("droppedFrames", dropped)

        root.put("thread", threadInfo)
        return root
    }

    /**
     * Converts the parsed thread dump data to an error JSON object.
     *
     * @param message The name of the error.
     * @param exception The exception text, also used as the first stack trace line.
     * @return JSONObject representing the error and its details.
     */
    fun toErrorJson(
        message: String,
        exception: String
    ): JSONObject {
        val root = JSONObject()
        val threadObj = buildThreadInfo()

        val errObj = JSONObject()

        errObj.put("name", message)
        errObj.put("exception", exception)
        // With no frame limit nothing is dropped, so the count is discarded.
        val (stackTrace, _) = buildStackTrace(
            maxFrames = Int.MAX_VALUE,
            header = exception
        )
        errObj.put("stackTrace", stackTrace)
        getTopFrameLocation()?.let { errObj.put("location", it) }

        root.put("thread", threadObj)
        root.put("error", errObj)
        return root
    }

    /**
     * Builds the stack trace string for the thread.
     *
     * @param maxFrames The maximum number of frames to include.
     * @param header An optional header line.
     * @return Pair of stack trace string and number of dropped frames.
     */
    private fun buildStackTrace(
        maxFrames: Int = Int.MAX_VALUE,
        header: String? = null
    ): Pair<String, Int> {
        var totalFrames = 0
        val stackTraceBuilder = StringBuilder()
        header?.let { stackTraceBuilder.appendLine(it) }
        for ((trimmedLine, _) in frameLines()) {
            totalFrames += 1
            if (totalFrames <= maxFrames) stackTraceBuilder.append(trimmedLine)
        }
        // For example, 12 frames with a limit of 10 keeps 10 and reports 2 dropped.
        val droppedFrames = (totalFrames - maxFrames).takeIf { it > 0 } ?: 0
        return stackTraceBuilder.toString() to droppedFrames
    }
}
