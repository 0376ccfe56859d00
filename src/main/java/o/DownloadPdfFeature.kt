package o

import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.model.NewEvents
import common.Analytics
import io.reactivex.Observable

/**
 * The PDF viewer's downloads (o/PdfViewModel), through o/PdfStorageService: the system's download
 * manager fetches a link into the app's PDF folder, and the download's id is kept under the link.
 */
class DownloadPdfFeature(private val storage: PdfStorageService) {

    fun requestPermission(): Observable<PermissionEnum> = storage.requestStoragePermission()

    /** The PDF downloaded for the link, or null when it isn't there. */
    fun getInfo(url: String): DownloadInfo? {
        val file = storage.getPdf(url).file ?: return null
        return DownloadInfo(file, storage.getFileSize(url))
    }

    fun enqueue(url: String): Long = storage.platformServices.enqueuePdf(url)

    fun registerDownload(url: String, downloadId: Long) = storage.putLong(url, downloadId)

    /** The id of the link's last download (0 when it was never downloaded). */
    fun findDownloadId(url: String): Long? = storage.getLong(url)

    /** The download's DownloadManager status. */
    fun getStatus(downloadId: Long): Int = storage.getCount(downloadId)

    /** A PDF that has bytes. */
    fun isValid(info: DownloadInfo): Boolean = info.file != null && (info.size ?: 0L) > 0L

    /** Removes the copy of the document that was saved under its name, if any. */
    fun clearFile(name: String?) {
        if (!name.isNullOrEmpty()) {
            storage.platformServices.deletePdf(name)
        }
    }

    fun trackEvent(event: NewEvents) {
        Analytics.get().trackEvent(event, com.app.dream11.integration.EventTracker.IN_HOUSE)
    }
}
