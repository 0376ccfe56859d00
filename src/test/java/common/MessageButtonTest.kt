package common

import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper.ConnectionStatus
import app.ProfileChatHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A profile's message button as the screens get it (o.Keep's message handler): a user
 * whose guid is known is messaged in their DM, a block either way only warns, anyone else gets a
 * message request's form; a second click waits for flush.
 */
@RunWith(RobolectricTestRunner::class)
class MessageButtonTest {
    private val seen = mutableListOf<Any>()
    private val screen = object : ProfileChatHandler.Navigator {
        override fun showWarning(message: String) { seen += message }
        override fun openDMChat(flowState: FlowState) { seen += flowState }
        override fun openMessageRequestForm(flowState: FlowState) { seen += flowState }
    }

    private fun click(status: ConnectionStatus, guid: String?) {
        val button = MessageButtonHelper(o.Keep.getInstance().createNeedsDividerBefore())
        button.sendMessage(MessageButtonBean(status, null, "Chennai Chargers", 103, guid, null, screen, null,
            "recommended_profiles", "chat_list", "New on the app"))
        button.flush()
    }

    @Test
    fun theButtonOpensTheDmWarnsOnABlockOrAsksForARequest() {
        Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
        click(ConnectionStatus.FOLLOWING, "u-103")
        assertTrue(seen.single() is OneToOneChatFlowState)
        seen.clear()
        click(ConnectionStatus.BLOCK, null)
        assertEquals(listOf("You can't message this user"), seen)
        seen.clear()
        click(ConnectionStatus.BLOCKED_BY, null)
        assertEquals(listOf("This user can't be messaged"), seen)
        seen.clear()
        click(ConnectionStatus.FOLLOW, null)
        assertTrue(seen.single() is MessageRequestFormFlowstate)

        // one click at a time: a second one before flush is dropped
        seen.clear()
        val button = MessageButtonHelper(o.Keep.getInstance().createNeedsDividerBefore())
        val bean = MessageButtonBean(ConnectionStatus.FOLLOW, null, "Chennai Chargers", 103, null, null, screen, null,
            "recommended_profiles", "chat_list", "")
        button.sendMessage(bean)
        button.sendMessage(bean)
        assertEquals(1, seen.size)
    }
}
