/*
 * Checks the analytics event sent when a crop is finished after the crop window is touched. A
 * local server is started and api.baseUrl is pointed at it, so the app's events client posts
 * there. The crop activity opens on a newly written PNG with the source "chat". An ACTION_UP on
 * the crop view, followed by done, should produce an ImageEdited event of type crop from source
 * chat. The test polls the server's events endpoint for that event. The finally block stops the
 * server and restores the property.
 */
package com.app.dream11.crop

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.app.dream11.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * The crop screen tells analytics how the image was edited: letting go of the crop window
 * (o.CropRectChangeHandler) makes the edit a "crop".
 */
@RunWith(RobolectricTestRunner::class)
class NativeCropEditTypeTest {

    @Test
    fun aCropWindowLetGoBeforeDoneIsTrackedAsACrop() {
        val server = standin.StandInServer()
        // The previous value is kept so the finally block can restore it or clear it.
        val baseUrl = System.getProperty("api.baseUrl")
        // start(0) takes any free port and returns it; the events URL is built from that port.
        val events = "http://127.0.0.1:" + server.start(0) + "/"
        System.setProperty("api.baseUrl", events)
        try {
            val app = RuntimeEnvironment.getApplication()
            val image = File(app.cacheDir, "edit.png")
            image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            val crop = Robolectric.buildActivity(NativeCropImageActivity::class.java,
                Intent().putExtra("image_path", image.absolutePath).putExtra("source", "chat")).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            val now = SystemClock.uptimeMillis()
            // A lone ACTION_UP at 5,5 on the crop view is the letting-go that should mark the edit
            // as a crop.
            crop.findViewById<View>(R.id.cropImageView)!!.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0))
            crop.findViewById<View>(R.id.doneBtn)!!.performClick()

            // The app's clock runs a second at a time, so the events client's batch goes out.
            var edited: String? = null
            // Polls for up to 15 seconds of wall time. Each pass reads the whole batch the server
            // holds and keeps the first entry naming ImageEdited.
            val end = System.currentTimeMillis() + 15_000
            while (edited == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
                Thread.sleep(50)
                val batch = org.json.JSONObject(URL(events + "events").readText()).getJSONArray("batch")
                edited = (0 until batch.length()).map { batch.getJSONObject(it).toString() }
                    .firstOrNull { it.contains("\"eventName\":\"ImageEdited\"") }
            }
            // The match is on the JSON text, so it depends on the exact keys and quoting, as in
            // "type":"crop".
            assertTrue(edited.toString(), edited != null && edited.contains("\"type\":\"crop\"") && edited.contains("\"source\":\"chat\""))
        } finally {
            server.stop()
            // Clears the property if it was unset before, so later tests see the same state as
            // before this one.
            if (baseUrl == null) System.clearProperty("api.baseUrl") else System.setProperty("api.baseUrl", baseUrl)
        }
    }
}
