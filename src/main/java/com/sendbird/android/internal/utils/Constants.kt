package com.sendbird.android.internal.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.util.UUID

/** The media type of the JSON bodies that the SDK sends. */
val MIME_JSON: MediaType = "application/json; charset=utf-8".toMediaType()

/** A new id for a message that is sent, so that its pending and sent forms can be matched. */
fun generateRequestId(): String = UUID.randomUUID().toString()
