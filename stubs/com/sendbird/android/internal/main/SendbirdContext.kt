// Stand-in for the Sendbird chat SDK's context (the SDK's engine is not rebuilt and its server
// cannot be had): the signed-in user is the stand-in's (SendbirdChat), and the request queue has
// no server, so each request fails with a SendbirdException.
package com.sendbird.android.internal.main

import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.internal.network.commands.Request
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.user.User
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class SendbirdContext {
    val currentUser: User? get() = SendbirdChat.getCurrentUser()

    /** The session's key for files that require it: the stand-in has no server session, so none. */
    val eKey: String? = null

    val requestQueue: RequestQueue = object : RequestQueue {
        override fun send(request: Request): Future<Response<JsonObject>> =
            CompletableFuture.completedFuture(Response.Failure(SendbirdException("No Sendbird server to send ${request.url} to.")))
    }
}
