package com.sendbird.android.internal.network.commands

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.user.User
import okhttp3.RequestBody

/**
 * A REST call of the SDK: its URL (under the API host) and how it is sent. By default it is sent
 * with the session key, once connected, through the default client, and may refresh the session.
 */
interface Request {
    val url: String
    val currentUser: User? get() = null
    val isCurrentUserRequired: Boolean get() = false
    val autoRefreshSession: Boolean get() = true
    val customHeader: Map<String, String> get() = emptyMap()
    val logEnabled: Boolean get() = true
    val okHttpType: OkHttpType get() = OkHttpType.DEFAULT
    val waitUntilConnected: Boolean get() = false
    val isAckRequired: Boolean get() = false
    val isSessionKeyRequired: Boolean get() = true
}

/** A GET call: its query parameters, single and repeated. */
interface GetRequest : Request {
    val params: Map<String, String> get() = emptyMap()
    val paramsWithListValue: Map<String, Collection<String>> get() = emptyMap()
}

/** A POST call with its body. */
interface PostRequest : Request {
    val requestBody: RequestBody
}

/** A PUT call with its body. */
interface PutRequest : Request {
    val requestBody: RequestBody
}

/** A DELETE call: query parameters and, when it has one, a body. */
interface DeleteRequest : Request {
    val params: Map<String, String> get() = emptyMap()
    val paramsWithListValue: Map<String, Collection<String>> get() = emptyMap()
    val requestBody: RequestBody? get() = null
}
