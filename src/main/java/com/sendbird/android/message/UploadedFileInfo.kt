/*
 * Builds a read-only view of an uploaded file from a server JSON object, trying alternate keys and
 * defaults, and can write it back out. The url getter adds context.eKey as an auth query parameter
 * when require_auth is set. plainUrl keeps the stored value, which toJson and
 * toUploadableFileUrlInfo use. Equality and hashing cover the six parsed fields but not context.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.internal.utils.HashUtils
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonArray
import com.google.gson.JsonObject

class UploadedFileInfo(private val context: SendbirdContext, obj: JsonObject) {
    internal val requireAuth: Boolean = obj.getBooleanOrDefault("require_auth", false)
    val plainUrl: String = obj.getStringOrDefault("url", "")
    /**
     * Each thumbnail receives this file's requireAuth flag, so thumbnails of an auth-protected
     * file are treated the same way.
     */
    val thumbnails: List<Thumbnail> = obj.getAsJsonObjectList("thumbnails", emptyList()).map { Thumbnail(context, it, requireAuth) }
    /**
     * Tries "file_name", then "name", then uses "File" when both are missing.
     */
    val fileName = obj.getStringOrNull("file_name") ?: obj.getStringOrNull("name") ?: "File"
    val fileType = obj.getStringOrNull("file_type") ?: obj.getStringOrNull("type") ?: ""
    /**
     * "file_size" takes priority over "size", and the value is 0 when both are absent.
     */
    val fileSize = obj.getIntOrNull("file_size")?.toInt() ?: obj.getIntOrNull("size")?.toInt() ?: 0
    val url: String
        get() {
            // When requireAuth is true, a plainUrl of "a/f.png" becomes "a/f.png?auth=" followed
            // by the key, so the result changes if eKey changes.
            return if (requireAuth) {
                "$plainUrl?auth=${context.eKey}"
            } else plainUrl
        }

    @JvmName("toJson\$sendbird_release")
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("require_auth", requireAuth)
            addProperty("url", plainUrl)
            addProperty("file_name", fileName)
            addProperty("file_type", fileType)
            addProperty("file_size", fileSize)
            add("thumbnails", thumbnails.map { it.toJson() }.toJsonArray())
        }
    }

    internal fun toUploadableFileUrlInfo(): UploadableFileUrlInfo {
        return UploadableFileUrlInfo(
            plainUrl,
            thumbnails.map { it.toJson() }.toJsonArray(),
            requireAuth,
            fileSize,
            fileName,
            fileType
        )
    }

    /**
     * context is left out, so two instances parsed from equal JSON are equal even under different
     * contexts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UploadedFileInfo
        return this.requireAuth == other.requireAuth &&
            this.plainUrl == other.plainUrl &&
            this.thumbnails == other.thumbnails &&
            this.fileName == other.fileName &&
            this.fileType == other.fileType &&
            this.fileSize == other.fileSize
    }

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(
            requireAuth,
            plainUrl,
            thumbnails,
            fileName,
            fileType,
            fileSize
        )
    }
}
