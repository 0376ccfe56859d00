package o

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import common.PlatformService
import java.io.File

/** The platform's services with the app's strings (AppDataManager's platformServices). */
class PlatformServices(platform: PlatformService, private val context: Context) : PlatformService by platform {
    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    fun getString(id: Int): String = context.getString(id)

    /** The app's PDF folder, where the system's download manager saves the PDFs the viewer opens. */
    private fun pdfFolder(): File = File(context.getExternalFilesDir(null) ?: context.filesDir, "pdf").apply { mkdirs() }

    private fun pdfFileOf(url: String): File = File(pdfFolder(), "pdf_%08x.pdf".format(url.hashCode()))

    /** The PDF downloaded for the link: its file, null while it isn't there. */
    fun getPdf(url: String): PdfFile = PdfFile(pdfFileOf(url).takeIf { it.isFile })

    /** The size of the PDF downloaded for the link (0 while it isn't there). */
    fun getFileSize(url: String): Long = pdfFileOf(url).length()

    /** Hands the link to the system's download manager, into the PDF folder; the download's id. */
    fun enqueuePdf(url: String): Long {
        val file = pdfFileOf(url)
        file.delete()
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType("application/pdf")
            .setDestinationUri(Uri.fromFile(file))
        return (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /** The download's DownloadManager status (0 for an unknown download). */
    fun getCount(downloadId: Long): Int {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.query(DownloadManager.Query().setFilterById(downloadId))?.use {
            if (it.moveToFirst()) {
                return it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            }
        }
        return 0
    }

    /** Deletes the file of that name in the PDF folder. */
    fun deletePdf(name: String): Boolean = File(pdfFolder(), name).delete()

    /** Shares the PDF through the system's chooser; false when there is no file. */
    fun sharePdf(pdf: PdfFile): Boolean {
        val file = pdf.file ?: return false
        val uri = FileProvider.getUriForFile(context, "com.app.dream11Pro.provider", file)
        val send = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }
}
