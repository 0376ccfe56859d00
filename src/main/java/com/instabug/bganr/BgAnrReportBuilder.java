/*
 * Collects thread dumps into a JSON array for a background ANR report, capped at maxThreads, and
 * keeps the first main thread's error JSON as the payload. Callers feed threads through addThread
 * and finish with buildReport, which adds the counts of dropped and terminated threads.
 */
package com.instabug.bganr;

import androidx.annotation.NonNull;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BgAnrReportBuilder {
    /**
     * Counts a slot that is kept free for the main thread until it arrives; see
     * isThreadLimitReached.
     */
    private final int maxThreads;
    private final int maxFrames;
    private final String message;
    private final String exception;
    private final JSONArray threads;
    private int totalThreads;
    private int skippedThreads;
    private JSONObject payload;
    private boolean mainThreadAdded;

    public BgAnrReportBuilder(int maxThreads, int maxFrames, @NonNull String message, @NonNull String exception) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.maxThreads = maxThreads;
        this.maxFrames = maxFrames;
        this.message = message;
        this.exception = exception;
        this.threads = new JSONArray();
        this.payload = new JSONObject();
    }

    private boolean isThreadLimitReached() {
        // Example: with maxThreads 5 and no main thread yet, other threads stop at 4 stored; once
        // the main thread is added, the cap becomes 5.
        int limit = mainThreadAdded ? maxThreads : maxThreads - 1;
        return threads.length() >= limit;
    }

    public final void addThread(@NonNull ThreadInfoParser threadObject)
            throws JSONException {
        Intrinsics.checkNotNullParameter(threadObject, "threadObject");

        totalThreads++;

        // Only the first main thread gets main handling; any later main thread is treated like any
        // other thread.
        boolean isMainThread = threadObject.isMain() && !this.mainThreadAdded;

        // Terminated non-main threads are counted as skipped and never stored; a terminated main
        // thread is still kept.
        if (threadObject.isTerminated() && !isMainThread) {
            skippedThreads++;
            return;
        }

        if (!isMainThread && isThreadLimitReached()) {
            return;
        }

        // !mainThreadAdded is read before the flag is set below, so it is true for the main thread
        // itself and for every thread stored before it.
        threads.put(threadObject.toJsonWithStack(!mainThreadAdded, maxFrames));

        if (isMainThread) {
            payload = threadObject.toErrorJson(message, exception);
            mainThreadAdded = true;
        }
    }

    @NonNull
    public final Pair<JSONObject, JSONArray> buildReport()
            throws JSONException {
        // Example: 10 threads offered, 2 terminated and 5 stored gives 3 dropped by the cap.
        int droppedThreads = totalThreads - skippedThreads - threads.length();

        // Writes into payload, which is still the empty object from the constructor when no main
        // thread was added; a second call overwrites the same keys.
        payload.put("droppedThreads", droppedThreads);
        payload.put("terminatedThreads", skippedThreads);

        return TuplesKt.to(payload, threads);
    }
}
