package com.app.dream11.pdfviewer

import android.app.DownloadManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.app.dream11.R
import android.widget.TextView
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.react.Dream11ReactBridge
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File
import java.net.URL

/**
 * The PDF viewer opened by JS's startFlow, its toolbar showing JS's title: it hands the PDF's link to the system's download manager, and once
 * the download is complete it shows the pages of the PDF that the stand-in server serves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfViewerJobTest {

    @Test
    fun theViewerDownloadsThePdfAndShowsItsFirstPage() {
        val server = StandInServer()
        val port = server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // JS's startFlow("PdfViewer", {url, name, title}) from the home
            val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
            val react = ReactApplicationContext(app).apply { onHostResume(home) }
            Dream11ReactBridge(react).startFlow("PdfViewer", JavaOnlyMap.of("url", "http://127.0.0.1:$port/files/rules.pdf",
                "name", "rules.pdf", "title", "League Rules"))
            shadowOf(Looper.getMainLooper()).idle()
            val viewer = Robolectric.buildActivity(PDFViewerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // the toolbar shows the title JS gave
            assertEquals("League Rules", viewer.findViewById<TextView>(com.app.dream11Pro.R.id.toolbar_title)!!.let { if (it.isShown) it.text.toString() else "" })

            // The system's download manager does the download it was handed, and tells that it is complete.
            val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
            val id = downloads.requestCount - 1L // the last download handed to it (its ids count from 0)
            val request = shadowOf(downloads.getRequest(id))
            URL(request.uri.toString()).openStream().use { input -> File(request.destination.path!!).outputStream().use { input.copyTo(it) } }
            request.status = DownloadManager.STATUS_SUCCESSFUL
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            shadowOf(Looper.getMainLooper()).idle()

            val page = viewer.findViewById<ViewGroup>(R.id.pdfContainer)!!.getChildAt(0) as ImageView
            val bitmap = (page.drawable as BitmapDrawable).bitmap
            assertEquals(listOf(200, 100), listOf(bitmap.width, bitmap.height))
            assertEquals(listOf(Color.WHITE, Color.BLUE), listOf(bitmap.getPixel(50, 50), bitmap.getPixel(150, 50)))
        } finally {
            server.stop()
        }
    }
}
