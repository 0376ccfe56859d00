package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getIntOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault

/**
 * A thumbnail of an uploaded file: its
 * largest size and its URL, which carries the session's key when the file requires it, as the
 * file's own URL does.
 */
class Thumbnail(private val context: SendbirdContext, obj: JsonObject, private val requireAuth: Boolean) {
    val maxWidth: Int = obj.getIntOrDefault("width", 0)
    val maxHeight: Int = obj.getIntOrDefault("height", 0)
    val plainUrl: String = obj.getStringOrDefault("url", "")
    val url: String get() = if (requireAuth) "$plainUrl?auth=${context.eKey}" else plainUrl

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("width", maxWidth)
        addProperty("height", maxHeight)
        addProperty("url", plainUrl)
    }

    override fun equals(other: Any?): Boolean =
        other is Thumbnail && maxWidth == other.maxWidth && maxHeight == other.maxHeight && plainUrl == other.plainUrl

    override fun hashCode(): Int = listOf(maxWidth, maxHeight, plainUrl).hashCode()
}

/** The largest size of a thumbnail that an upload asks for. */
data class ThumbnailSize(val maxWidth: Int, val maxHeight: Int)

/** A file of a multiple-files message to send: where it is, its name, type and size, and the thumbnails it asks for. */
data class UploadableFileInfo(
    val fileUrl: String?,
    val fileName: String?,
    val fileType: String?,
    val fileSize: Int?,
    val thumbnailSizes: List<ThumbnailSize>?,
)

/** A message pinned in its channel. */
class PinnedMessage(val message: BaseMessage)
