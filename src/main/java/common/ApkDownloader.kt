package common

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import com.garmeza.feature.downloader.FileType

/** Downloads a file into a folder of Downloads, its progress in the notification under the title. */
object ApkDownloader {
    @JvmStatic
    fun download(
        manager: DownloadManager, url: String, folder: String, fileName: String, type: FileType, title: String
    ): Long = manager.enqueue(
        DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setMimeType(type.mimeType)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$folder/$fileName")
    )
}
