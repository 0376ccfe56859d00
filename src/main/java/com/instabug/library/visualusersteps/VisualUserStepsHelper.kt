package com.instabug.library.visualusersteps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.instabug.library.Instabug
import com.instabug.library.internal.storage.DiskUtils
import java.io.File
import java.io.IOException

/**
 * The reproduction steps' screenshots, kept in the SDK's folder. This copy keeps them as plain
 * image files (it holds no cipher for them), so a screenshot is read as it is.
 */
object VisualUserStepsHelper {
    /** The screenshot at [relativePath] in the SDK's folder. */
    @JvmStatic
    fun decryptBitmap(relativePath: String): Bitmap {
        val context = Instabug.getApplicationContext() ?: throw IllegalStateException("The SDK is not started")
        val bytes = File(DiskUtils.getInstabugInternalDirectory(context), relativePath).readBytes()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("No image at $relativePath")
    }
}
