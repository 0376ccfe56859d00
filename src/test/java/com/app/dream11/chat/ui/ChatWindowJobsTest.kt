package com.app.dream11.chat.ui

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.widget.EditText
import com.app.dream11Pro.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation
import com.app.dream11.core.service.graphql.api.LoginVerifyOTPMutation
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.react.NativeChatWindowViewGroupManager
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelCreateParams
import common.DaggerCoreComponent
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The group window's jobs as React opens the window ("NativeChatWindowView", route "GroupChatWindow"), for Asha
 * (user 101) signed in to the stand-in server, the chat on with the server's chat credentials.
 */
@RunWith(RobolectricTestRunner::class)
class ChatWindowJobsTest {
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

        @JvmStatic
        @AfterClass
        fun forgetTheServer() {
            System.clearProperty("api.baseUrl")
            System.clearProperty("api.graphqlUrl")
        }
    }

    private val server = standin.StandInServer()
    private val storage get() = DataHolderFactory.getInstance().provider.getDevice().getStorageProvider().getStorage()

    @After
    fun tearDown() {
        server.stop()
        ShadowChoreographer.setPaused(false)
        storage.setChatPushTokenRegistered(false)
        SendbirdChat::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
        val module = NetworkModule(app, object : IEventDataProvider {})
        val device = module.provideDevice(app)
        val gateway = module.provideGraphQLClient(module.provideFactory(infrastructure), module.createNetworkClient(device, infrastructure), device)
            .createExecutor { it }
        gateway.mutate(LoginGetOTPMutation(mobile = "9000000101", site = "cricket")).blockingFirst()
        val tokens = gateway.mutate(LoginVerifyOTPMutation(mobile = "9000000101", otp = server.lastOtp("9000000101")!!))
            .blockingFirst().data!!.loginVerifyOTP!!
        device.database.storage.saveAuthResponse(AuthResponse().apply { accessToken = tokens.accessToken; refreshToken = tokens.refreshToken })
    }

    /** Asha's group [url] with Bharat (102) in it, Asha signed in to the server. */
    private fun group(url: String) {
        server.start(port)
        SendbirdChat.connect("101", "token") { _, _ -> }
        GroupChannel.createChannel(GroupChannelCreateParams().apply {
            setCustomType("GROUP_CHAT"); setPublic(true); name = url; channelUrl = url; userIds = listOf("102")
        }) { _, _ -> }
        signIn()
    }

    /** The group [url] opened by React's native view; [config] the client config's chat switches. */
    private fun openGroup(home: ReactHomeActivity, url: String, config: String = ""): GroupChatWindowFragment {
        storage.setClientConfigData("""{"can_sendbird_SDKInitialised": true$config}""")
        val screen = ReactScreenFragment()
        home.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        val context = ThemedReactContext(ReactApplicationContext(home), home)
        val props = JavaOnlyMap.of("route", "GroupChatWindow", "params", JavaOnlyMap.of("groupId", url, "screen", "chat_list"))
        (screen.requireView() as ViewGroup).addView(NativeChatWindowViewGroupManager(ReactApplicationContext(home))
            .createView(View.generateViewId(), context, ReactStylesDiffMap(props), null, null))
        idleUntil { (screen.childFragmentManager.findFragmentByTag("GroupChatWindow") as? GroupChatWindowFragment)?.isResumed == true }
        val window = screen.childFragmentManager.findFragmentByTag("GroupChatWindow") as GroupChatWindowFragment
        val presenter = window.getChatWindowPresenter()
        idleUntil { presenter.chatChannel != null && presenter.user != null && !presenter.isInitialLoading }
        window.rootBinding.executePendingBindings()
        return window
    }

    @Test
    fun theGroupsLeaderboardsShowInTheBand() {
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        group("league_of_friends")
        val window = openGroup(home, "league_of_friends", """, "group_leaderboard_v3": true, "max_group_member_count": 50""")
        val presenter = window.getChatWindowPresenter() as com.app.dream11.chat.presenters.GroupChatWindowPresenter
        idleUntil { presenter.getLeaderBoardItems().isNotEmpty() }
        assertEquals(listOf("Border Gavaskar Trophy", "Winter Series"), presenter.getLeaderBoardItems().map { it.data?.tourName })
        assertEquals(true, presenter.pageVM.groupLeaderboardVM.leaderboardEntryPointBandVisibility.get())
    }

    /** A typed message, unsent, is kept as the window closes (React pops its screen) and is back in the input bar as it reopens. */
    @Test
    fun aTypedMessageIsKeptAsADraftWhenTheWindowCloses() {
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        group("draft_league")
        val window = openGroup(home, "draft_league")
        window.requireView().findViewById<EditText>(R.id.et_input_message)!!.setText("nets at 6?")
        home.supportFragmentManager.beginTransaction().replace(android.R.id.content, ReactScreenFragment()).commitNow()
        val again = openGroup(home, "draft_league")
        assertEquals("nets at 6?", again.requireView().findViewById<EditText>(R.id.et_input_message)!!.text.toString())
    }
}
