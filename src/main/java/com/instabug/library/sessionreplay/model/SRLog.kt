package com.instabug.library.sessionreplay.model

import org.json.JSONException
import org.json.JSONObject

/** An entry of a session replay's log: its type and its JSON form. */
interface SRLog {
    val logType: String

    @get:Throws(JSONException::class)
    val srJsonRep: JSONObject
}
