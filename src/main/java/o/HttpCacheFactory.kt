package o

import java.io.File
import okhttp3.Cache

/**
 * Makes the HTTP response cache: [maxSize] bytes in the folder [path] of the app's cache directory.
 */
class HttpCacheFactory private constructor(private val maxSize: Long, private val path: String) {
  fun build(): Cache = Cache(File(GuidelineReference.getApplication().cacheDir, path), maxSize)

  companion object {
    fun create(maxSize: Long, path: String): HttpCacheFactory = HttpCacheFactory(maxSize, path)
  }
}
