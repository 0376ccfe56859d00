/*
 * Plugs into Glide as a loader from media store Uris to Files. handles accepts only media store
 * Uris, and buildLoadData keys each load by its Uri and creates a fetcher. The fetcher queries the
 * content resolver for the data column and reports either a File or a failure to the callback. The
 * Factory builds a new loader with its stored context on each call.
 */
package o

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.io.FileNotFoundException

/**
 * Loads the [File] behind a content [Uri] by querying the file path stored in its data column.
 */
class UriFileLoader(private val context: Context) : ModelLoader<Uri, File> {
  override fun handles(uri: Uri): Boolean = handlesUri(uri)

  override fun buildLoadData(
    uri: Uri,
    width: Int,
    height: Int,
    options: Options
  ): ModelLoader.LoadData<File> =
      ModelLoader.LoadData(ObjectKey(uri), UriDataFetcher(context, uri))

  class Factory(private val context: Context) : ModelLoaderFactory<Uri, File> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, File> =
        UriFileLoader(context)

    override fun teardown() = Unit
  }

  class UriDataFetcher(private val context: Context, private val uri: Uri) : DataFetcher<File> {
    companion object {
      private val PROJECTION = arrayOf(MediaStore.MediaColumns.DATA)
    }

    override fun cleanup() = Unit

    override fun cancel() = Unit

    override fun getDataClass(): Class<File> = File::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in File>) {
      val path: String? =
          context.contentResolver.query(uri, PROJECTION, null, null, null).use {
            when {
              it != null && it.moveToFirst() ->
                  it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
              else -> null
            }
          }
      when {
        // A missing or empty path fails with FileNotFoundException, which guarantees the non-null
        // assertion below holds.
        TextUtils.isEmpty(path) ->
            callback.onLoadFailed(FileNotFoundException("Failed to find file path for: $uri"))
        else -> callback.onDataReady(File(path!!))
      }
    }
  }

  companion object {
    @JvmStatic
    fun handlesUri(uri: Uri): Boolean = MediaStoreUtil.isMediaStoreUri(uri)
  }
}
