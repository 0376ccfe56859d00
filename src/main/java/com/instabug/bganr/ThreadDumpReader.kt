package com.instabug.bganr

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Reads a thread dump file from the provided [InputStream] and yields each thread block as a [String].
 */
class ThreadDumpReader {

    // Reusable StringBuilder for thread blocks
    private val threadBlockBuilder = StringBuilder()
    /**
     * Lines between the first "DALVIK THREADS (n):" header and "----- end n -----" are split into
     * blocks at blank lines. Text after the last blank line is never yielded. The sequence can be
     * iterated only once.
     */
    fun readThreadDump(traceStream: InputStream): Sequence<String> = sequence {
        BufferedReader(InputStreamReader(traceStream, Charsets.UTF_8), 8 * 1024).use { reader ->
            reader.lineSequence()
                .dropWhile { line -> !Regex("DALVIK THREADS \\(\\d*\\):").matches(line) }
                .takeWhile { line -> !Regex("----- end \\d* -----").matches(line) }
                .filterNot { line -> Regex("DALVIK THREADS \\(\\d*\\):").matches(line) }
                .onEach { line -> threadBlockBuilder.appendLine(line) }
                .forEach { line -> emitBlock(line) }
        }
    }.constrainOnce()

    // A blank line ends the current thread block
    private suspend fun SequenceScope<String>.emitBlock(line: String?) {
        // Non-blank lines only accumulate. The blank line was already appended, so each yielded
        // block ends with it.
        if (!line.isNullOrBlank()) return
        yield(threadBlockBuilder.toString())
        // Clears the shared builder so the next block starts empty.
        threadBlockBuilder.setLength(0)
    }

}
