package o

import android.content.Context

/** Drops what the app cached for the user who signs out: the files of its cache directory. */
object AppDataCleaner {
    @JvmStatic
    fun clear(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
