/*
 * Opens the full-screen image screen with a flow state that carries a sender, a time and a
 * caption, and checks that all three appear as shown text.
 */
package com.app.dream11.social.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The full-screen image opened by its flow state: its toolbar shows the sender and the time, and the
 * text sent with the image is its caption.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenImageJobTest {

    @Test
    fun theImageScreenShowsItsSenderTimeAndCaption() {
        val app = RuntimeEnvironment.getApplication()
        val flowState = FlowState(FlowStates.FULL_SCREEN_IMAGE).putExtra("senderName", "Zoya")
            .putExtra("timeStamp", "10:30 AM").putExtra("text", "Our XI for Sunday")
        val screen = Robolectric.buildActivity(FullScreenImageActivity::class.java,
            Intent(app, FullScreenImageActivity::class.java).putExtra("Flow_State", flowState)).setup().get()
        // Runs the work the screen posted to the main looper during setup, so the texts are set
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Collects the text of every shown TextView under a view, depth first; views that are not
        // shown add nothing.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Filtering to the three expected strings lets other visible texts pass, and comparing
        // sets ignores order and repeats.
        assertEquals(setOf("Zoya", "10:30 AM", "Our XI for Sunday"),
            texts(screen.window.decorView).filter { it in setOf("Zoya", "10:30 AM", "Our XI for Sunday") }.toSet())
    }
}
