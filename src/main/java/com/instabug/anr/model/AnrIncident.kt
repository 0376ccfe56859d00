package com.instabug.anr.model

import android.content.Context
import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.Instabug
import com.instabug.library.model.State
import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream

/**
 * An ANR: what held the main thread (its stack, or the system's trace of an ANR that ended the
 * process), the other threads, the device state and its id. Written from its callers.
 */
class AnrIncident private constructor(
    val message: String,
    val mainThreadData: String,
    val threadsData: JSONArray,
    val state: State?,
    val metadata: IncidentMetadata
) {
    private var type = 0

    /** 1 for an ANR the detector saw while the app ran. */
    fun setType(type: Int) {
        this.type = type
    }

    fun toJson(): JSONObject = JSONObject()
        .put("id", metadata.uuid)
        .put("incident", "anr")
        .put("type", type)
        .put("message", message)
        .put("mainThread", mainThreadData)
        .put("threads", threadsData)
        .put("state", state?.toJson() ?: JSONObject.NULL)
        .put("time", System.currentTimeMillis())

    class Builder {
        /** An ANR seen now: the main thread's stack and the other threads'. */
        fun build(mainThread: Thread, blockedMs: Long): AnrIncident {
            val threads = JSONArray()
            Thread.getAllStackTraces().forEach { (thread, stack) ->
                if (thread !== mainThread) threads.put(JSONObject().put("name", thread.name).put("stack", stack.joinToString("\n")))
            }
            return AnrIncident(
                "Application Not Responding for at least $blockedMs ms",
                mainThread.stackTrace.joinToString("\n"),
                threads,
                Instabug.getApplicationContext()?.let(State::getNonChangingState),
                IncidentMetadata.Factory.create()
            )
        }

        /** An ANR that ended an earlier run, from the system's trace of it. */
        fun build(context: Context, anrLogs: InputStream, state: State, incidentMetadata: IncidentMetadata): AnrIncident {
            val trace = anrLogs.use { it.readBytes().toString(Charsets.UTF_8) }
            return AnrIncident("Application Not Responding (ended the app)", trace, JSONArray(), state, incidentMetadata)
        }
    }
}
