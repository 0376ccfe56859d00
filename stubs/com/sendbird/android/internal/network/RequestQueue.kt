// Stand-in for the Sendbird chat SDK's request queue (the SDK's engine is not rebuilt and its
// server cannot be had): the calls that the SDK's queries make on it.
package com.sendbird.android.internal.network

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.Request
import com.sendbird.android.internal.utils.Response
import java.util.concurrent.Future

interface RequestQueue {
    /** Sends the request to the SDK's server; the future holds its answer. */
    fun send(request: Request): Future<Response<JsonObject>>

    /** Sends the request and hands its answer to the handler. */
    fun send(request: Request, handler: (Response<JsonObject>) -> Unit) {
        handler(send(request).get())
    }
}
