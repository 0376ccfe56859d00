package common

import android.graphics.BitmapFactory
import java.io.File

object ImageUtils {
    /** Whether the file is an image that can be decoded (its bounds are read, not its pixels). */
    @JvmStatic
    fun isValidImage(file: File): Boolean {
        if (!file.isFile) return false
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth > 0 && options.outHeight > 0
    }
}
