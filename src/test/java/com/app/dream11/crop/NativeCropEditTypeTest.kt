package com.app.dream11.crop

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.EventsDatabaseHelper
import com.app.dream11.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The crop screen tells analytics how the image was edited: letting go of the crop window
 * (o.CropRectChangeHandler) makes the edit a "crop".
 */
@RunWith(RobolectricTestRunner::class)
class NativeCropEditTypeTest {
    companion object {
        /** No backend left running by an earlier test: the event would be posted there, not kept. */
        @JvmStatic @org.junit.BeforeClass
        fun noBackend() {
            System.clearProperty("api.baseUrl")
        }
    }


    @Test
    fun aCropWindowLetGoBeforeDoneIsTrackedAsACrop() {
        val app = RuntimeEnvironment.getApplication()
        val database = EventsDatabaseHelper(app)
        database.getEvents()
        val image = File(app.cacheDir, "edit.png")
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = Robolectric.buildActivity(NativeCropImageActivity::class.java,
            Intent().putExtra("image_path", image.absolutePath).putExtra("source", "chat")).setup()
        val crop = screen.get()
        shadowOf(Looper.getMainLooper()).idle()

        val now = SystemClock.uptimeMillis()
        crop.findViewById<View>(R.id.cropImageView)!!.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0))
        crop.findViewById<View>(R.id.doneBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The app goes to the background: the events client keeps its queue in the events database.
        screen.pause().stop()
        var edited: String? = null
        val end = System.currentTimeMillis() + 10_000
        while (edited == null && System.currentTimeMillis() < end) {
            edited = database.getEvents().map { it.second }.firstOrNull { it.contains("\"eventName\":\"ImageEdited\"") }
            Thread.sleep(20)
        }
        assertTrue(edited.toString(), edited != null && edited.contains("\"type\":\"crop\"") && edited.contains("\"source\":\"chat\""))
    }
}
