/*
 * Hands a file download to the system DownloadManager and tells the user it has begun. The URL,
 * file name and notification settings go into one request, so progress and completion show in the
 * notification tray.
 */
package util

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast

object DownloadHelper {

    @JvmStatic
    fun startDownload(context: Context, fileName: String, url: String) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The request may use Wi-Fi or mobile data, including metered and roaming links, and saves
        // into the public Downloads folder under fileName. The id returned by enqueue is
        // discarded.
        downloadManager.enqueue(DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
                .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS, fileName
                )
                .setTitle(fileName))
        // Shown right after queueing, so it confirms only that the request was accepted, not that
        // the download succeeded.
        Toast.makeText(context, "Download Started. Please check notification tray for progress...", Toast.LENGTH_LONG).show()
    }
}
