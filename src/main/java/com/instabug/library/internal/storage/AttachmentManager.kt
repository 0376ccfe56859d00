package com.instabug.library.internal.storage

import android.content.Context
import java.io.File

/** The folders of the SDK's attachments, inside its own folder. */
object AttachmentManager {
    /** A folder of that name in the SDK's folder, made when missing. */
    @JvmStatic
    fun getNewInternalDirectory(context: Context, name: String): File =
        File(DiskUtils.getInstabugInternalDirectory(context), name).also { it.mkdirs() }

    /** The videos of the automatic screen recording. */
    @JvmStatic
    fun getAutoScreenRecordingVideosDirectory(context: Context): File =
        getNewInternalDirectory(context, "auto_recording")
}
