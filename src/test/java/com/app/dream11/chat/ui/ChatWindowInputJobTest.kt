package com.app.dream11.chat.ui

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.react.NativeChatWindowViewGroupManager
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelCreateParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The group window's input bar, as React opens the window: its GIF button opens the gif sheet (search_fragment,
 * bound by app/GifBottomSheetBinding), where a search shows the Giphy stand-in's media from the stand-in server
 * and the one tapped is sent to the group as a GIF message.
 */
@RunWith(RobolectricTestRunner::class)
class ChatWindowInputJobTest {
    class ReactScreenFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    companion object {
        private val port = java.net.ServerSocket(0).use { it.localPort }

        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheServer() {
            System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
            System.setProperty("api.graphqlUrl", "http://127.0.0.1:$port/graphql")
        }
    }

    private val server = standin.StandInServer()

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The group window as React opens it (route "GroupChatWindow"), loaded for Tara, in a group with Omar. */
    private fun inGroupWindow(url: String, steps: (ReactHomeActivity, ReactScreenFragment, () -> GroupChatWindowFragment) -> Unit) {
        server.start(port)
        ShadowChoreographer.setPaused(true)
        val storage = DataHolderFactory.getInstance().provider.getDevice().getStorageProvider().getStorage()
        storage.setClientConfigData("")
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        // the home stores the server's client config (its prefetch); the chat's switch is set over it
        idleUntil { storage.getClientConfigData().isNotEmpty() }
        // Tara is the app's user; the chat on, the app signs her in with her stored chat credentials
        val tara = storage.getUserId().toString()
        SendbirdChat.connect(tara, "token") { _, _ -> }
        GroupChannel.createChannel(GroupChannelCreateParams().apply {
            setCustomType("GROUP_CHAT"); setPublic(true); name = "Nets at six"; channelUrl = url; userIds = listOf("omar")
        }) { _, _ -> }
        storage.setString("sb_user_id", tara)
        storage.setString("sb_user_token", "token")
        storage.setClientConfigData("""{"can_sendbird_SDKInitialised": true}""")
        try {
            val screen = ReactScreenFragment()
            home.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
            val open = {
                val context = ThemedReactContext(ReactApplicationContext(home), home)
                val props = JavaOnlyMap.of("route", "GroupChatWindow", "params", JavaOnlyMap.of("groupId", url, "screen", "chat_list"))
                (screen.requireView() as ViewGroup).addView(NativeChatWindowViewGroupManager(ReactApplicationContext(home))
                    .createView(View.generateViewId(), context, ReactStylesDiffMap(props), null, null))
                idleUntil { (screen.childFragmentManager.findFragmentByTag("GroupChatWindow") as? GroupChatWindowFragment)?.isResumed == true }
                val window = screen.childFragmentManager.findFragmentByTag("GroupChatWindow") as GroupChatWindowFragment
                val presenter = window.getChatWindowPresenter()
                idleUntil { presenter.chatChannel != null && presenter.user != null && !presenter.isInitialLoading }
                // the window binds its page on a frame, which the paused frames don't give: the test runs it
                window.rootBinding.executePendingBindings()
                window
            }
            steps(home, screen, open)
        } finally {
            ShadowChoreographer.setPaused(false)
            storage.remove("sb_user_id")
            storage.remove("sb_user_token")
            SendbirdChat::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        }
    }

    @Test
    fun aGifSearchedAndTappedInTheSheetIsSentToTheGroup() = inGroupWindow("nets_gif") { home, _, open ->
        val window = open()
        val presenter = window.getChatWindowPresenter()
        // the input bar's GIF button opens the sheet, on the gif tab
        find(window.requireView()) { it.contentDescription == home.getString(com.app.dream11Pro.R.string.chat_input_gif) }!!.performClick()
        idleUntil { (window.childFragmentManager.findFragmentByTag("chat_gif") as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true }
        val sheet = window.childFragmentManager.findFragmentByTag("chat_gif") as GifBottomSheet
        val sheetView = sheet.dialog!!.window!!.decorView

        // a search typed in the field shows the matching gifs, and the tapped one goes to the group
        (find(sheetView) { it is EditText } as EditText).setText("cricket")
        var six: View? = null
        idleUntil { six = find(sheetView) { it is TextView && it.text.toString() == "Six over long on" }; six != null }
        assertNotNull(find(sheetView) { it is TextView && it.text.toString() == "Clean bowled" })
        six!!.performClick()
        var sent: String? = null
        idleUntil {
            sent = presenter.chatChannel!!.fetchInitialMessages(true, false).blockingFirst()
                .firstOrNull { it.customType == "GIF_STICKER_MESSAGE" }?.data
            sent != null
        }
        assertTrue(sent, sent!!.contains("gif-six"))
        assertEquals(false, sheet.dialog?.isShowing == true)
    }
}
