/*
 * Opens a group chat window in the home activity, posts an alert event to its presenter and checks
 * the dialog that appears, then closes it through its button.
 */
package com.app.dream11.chat.ui

import android.os.Looper
import android.widget.TextView
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11Pro.R
import common.DataViewEvent
import o.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A chat window's alert (its presenter's event 20: the payment failed) opens the app's message
 * dialog (o.MessageDialog on bottomsheet_title_image_cta) over the window; its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatWindowAlertJobTest {
    @Test
    fun aPaymentFailureInTheWindowShowsTheMessageDialog() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        // The window needs a flow state before it is attached; commitNow attaches it at once, so
        // its presenter exists for the next step.
        val window = GroupChatWindowFragment().apply { setFlowState(GroupChatFlowState("alert_window", "chat_list")) }
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()

        window.getChatWindowPresenter().postDataViewEvent(DataViewEvent(20, "Your entry fee of 49 was not paid"))
        // The dialog is shown through the main looper, so the looper must run before the dialog
        // can be found.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails if the latest dialog is of any other type.
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertTrue(dialog.isShowing)
        // The title comes from the payment_failed string, while the footer carries the event's own
        // text unchanged.
        assertEquals(home.getString(R.string.payment_failed), dialog.findViewById<TextView>(R.id.bottomsheet_title)!!.text.toString())
        assertEquals("Your entry fee of 49 was not paid", dialog.findViewById<TextView>(R.id.bottomsheet_footer)!!.text.toString())
        dialog.findViewById<TextView>(R.id.action_retry)!!.performClick()
        assertFalse(dialog.isShowing)
    }
}
