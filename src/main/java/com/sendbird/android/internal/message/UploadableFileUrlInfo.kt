package com.sendbird.android.internal.message

import com.google.gson.JsonArray

/** An uploaded file as a message to send names it. */
internal data class UploadableFileUrlInfo(
    val fileUrl: String,
    val thumbnails: JsonArray,
    val requireAuth: Boolean,
    val fileSize: Int,
    val fileName: String,
    val fileType: String,
)
