package o

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options as LoadOptions
import com.bumptech.glide.load.data.DataFetcher as ResourceFetcher
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil
import com.bumptech.glide.load.model.ModelLoader as ResourceLoader
import com.bumptech.glide.load.model.ModelLoaderFactory as ResourceLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.bumptech.glide.signature.ObjectKey as UriKey
import java.io.File
import java.io.FileNotFoundException

/**
 * Loads the [File] behind a content [Uri] by querying the file path stored in its data column.
 */
class UriFileLoader(private val context: Context) : ResourceLoader<Uri, File> {
  override fun handles(uri: Uri): Boolean = handlesUri(uri)

  override fun buildLoadData(
    uri: Uri,
    width: Int,
    height: Int,
    options: LoadOptions
  ): ResourceLoader.LoadData<File> =
      ResourceLoader.LoadData(UriKey(uri), UriDataFetcher(context, uri))

  class Factory(private val context: Context) : ResourceLoaderFactory<Uri, File> {
    override fun build(multiFactory: LoaderRegistry): ResourceLoader<Uri, File> =
        UriFileLoader(context)

    override fun teardown() = Unit
  }

  class UriDataFetcher(private val context: Context, private val uri: Uri) : ResourceFetcher<File> {
    companion object {
      private val PROJECTION = arrayOf(MediaStore.MediaColumns.DATA)
    }

    /**
     * The cursor is closed inside loadData, so nothing stays open for cleanup or cancel to
     * release.
     */
    override fun cleanup() = Unit

    override fun cancel() = Unit

    override fun getDataClass(): Class<File> = File::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL

    override fun loadData(priority: Priority, callback: ResourceFetcher.DataCallback<in File>) {
      // use closes the cursor even if reading throws; a null cursor or no rows gives a null path.
      val path: String? =
          context.contentResolver.query(uri, PROJECTION, null, null, null).use {
            when {
              it != null && it.moveToFirst() ->
                  it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
              else -> null
            }
          }
      when {
        // Null and empty paths both fail with FileNotFoundException, so the !! below only sees a
        // non-empty path.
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
