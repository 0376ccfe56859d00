package com.instabug.anr.model

import android.content.Context
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.State
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.InputStream

/**
 * An ANR: what held the main thread (its stack, or the system's trace of an ANR that ended the
 * process), the other threads, the device state and its id.
 */
class AnrIncident private constructor(
    val message: String,
    val mainThreadData: String,
    val threadsData: JSONArray,
    val state: State?,
    val metadata: IncidentMetadata,
    /** The session it ended (the name of the session's folder), for one taken from an earlier run. */
    val sessionId: String = InstabugCore.getRunningSession()?.id.orEmpty(),
    background: Boolean = false
) {
    /** A background ANR (the app had no screen on when it stopped answering) or an ANR. */
    val type: Incident.Type = if (background) Incident.Type.BG_ANR else Incident.Type.ANR

    private var reportType = 0
    private var version: String? = null

    /** 1 for an ANR the detector saw while the app ran, or one taken from an earlier session. */
    fun setType(type: Int) {
        this.reportType = type
    }

    /** How it was found ("v2": from the system's exit info of an earlier session). */
    fun setVersion(version: String) {
        this.version = version
    }

    fun toJson(): JSONObject = JSONObject()
        .put("id", metadata.uuid)
        .put("incident", "anr")
        .put("type", reportType)
        .put("incidentType", type.name)
        .put("version", version ?: JSONObject.NULL)
        .put("sessionId", sessionId)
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

        /** An ANR that ended an earlier session, from the system's trace kept in the session's folder. */
        fun build(
            context: Context, anrLogs: InputStream, state: State?, incidentMetadata: IncidentMetadata,
            sessionId: String, oldSpanDir: File?, background: Boolean
        ): AnrIncident {
            val trace = anrLogs.use { it.readBytes().toString(Charsets.UTF_8) }
            val message = if (background) "Background ANR (ended the app)" else "Application Not Responding (ended the app)"
            return AnrIncident(message, trace, JSONArray(), state ?: State.getNonChangingState(context), incidentMetadata, sessionId, background)
        }
    }
}
