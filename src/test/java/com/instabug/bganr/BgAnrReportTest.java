/*
 * Reads a three-thread dump through the dump reader, which yields one text block per thread. Each
 * block is parsed and added to a report builder, and the test checks the payload and thread array
 * the builder returns as a pair.
 */
package com.instabug.bganr;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Pair;
import kotlin.sequences.Sequence;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BgAnrReportTest {

    /**
     * The worker is terminated, main is blocked with a group line and three frames, and io is
     * waiting.
     */
    private static final String DUMP = "----- pid 42 -----\n"
            + "DALVIK THREADS (3):\n"
            + "\"worker\" prio=5 tid=7 Terminated\n"
            + "  at a.W.run(W.java:3)\n"
            + "\n"
            + "\"main\" prio=5 tid=1 Blocked\n"
            + "  | group=\"main\" sCount=1\n"
            + "  at a.B.c(B.java:10)\n"
            + "  at a.B.d(Native Method)\n"
            + "  at a.B.e(B.java:30)\n"
            + "\n"
            + "\"io\" prio=4 tid=9 Waiting\n"
            + "  at a.C.f(C.java:1)\n"
            + "\n"
            + "----- end 42 -----\n";

    @Test
    public void threadDumpBecomesAReportWithTheMainThreadAsTheError() throws Exception {
        BgAnrReportBuilder builder = new BgAnrReportBuilder(5, 2, "ANR", "Input dispatching timed out");
        Sequence<String> blocks = new ThreadDumpReader().readThreadDump(
                new ByteArrayInputStream(DUMP.getBytes(StandardCharsets.UTF_8)));
        // Kotlin's Sequence is read from Java through its iterator.
        for (java.util.Iterator<String> it = blocks.iterator(); it.hasNext(); ) {
            builder.addThread(new ThreadInfoParser(it.next()));
        }
        Pair<JSONObject, JSONArray> report = builder.buildReport();

        JSONObject payload = report.getFirst();
        // Of the three threads, the terminated one is only counted here; the thread array below
        // holds the other two.
        assertEquals(1, payload.getInt("terminatedThreads"));
        assertEquals(0, payload.getInt("droppedThreads"));
        JSONObject error = payload.getJSONObject("error");
        assertEquals("B.java:10", error.getString("location"));
        // The trace is the message followed by one line per frame, each frame prefixed with a
        // newline, a tab and a space; the location is the first frame's file and line, B.java:10.
        assertEquals("Input dispatching timed out\n\t at a.B.c(B.java:10)\n\t at a.B.d(Native Method)\n\t at a.B.e(B.java:30)\n",
                error.getString("stackTrace"));
        // The group name comes from main's "| group=" line.
        assertEquals("main", payload.getJSONObject("thread").getJSONObject("threadGroup").getString("name"));

        JSONArray threads = report.getSecond();
        assertEquals(2, threads.length());
        JSONObject main = threads.getJSONObject(0).getJSONObject("thread");
        assertEquals(true, main.getBoolean("isMain"));
        assertEquals(1, main.getInt("droppedFrames"));
        assertEquals("Blocked", main.getString("threadState"));
        // Main comes first in the array, then io.
        assertEquals(false, threads.getJSONObject(1).getJSONObject("thread").getBoolean("isMain"));
    }
}
