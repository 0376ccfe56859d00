/*
 * Looks up the system DownloadManager service through the context each caller passes in.
 */
package common

import android.app.DownloadManager
import android.content.Context

/** The system's download manager. */
object DownloadManagerProvider {
    /**
     * If the service lookup returns null, the non-null cast throws rather than returning null.
     */
    @JvmStatic
    fun from(context: Context): DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
