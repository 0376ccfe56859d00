package com.instabug.library.internal.storage

import android.content.Context
import java.io.File

/** Where the SDK keeps its files. */
object DiskUtils {
    /** The SDK's own folder in the app's private files ("instabug"), made when missing. */
    @JvmStatic
    fun getInstabugInternalDirectory(context: Context): File =
        File(context.filesDir, "instabug").also { it.mkdirs() }
}
