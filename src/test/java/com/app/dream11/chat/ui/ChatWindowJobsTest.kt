package com.app.dream11.chat.ui

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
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
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableNativeMap
import com.facebook.react.bridge.WritableNativeMap
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11.react.Dream11ReactBridge
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import common.DaggerCoreComponent
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import org.junit.After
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
import android.app.AlertDialog
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The chat window's jobs as React opens the window (NativeChatWindowView, route "GroupChatWindow" or "DMChatWindow")
 * for Asha (user 101, signed in on the stand-in server, the chat on from a fresh install), in a group or DM of the
 * chat stand-in with Bharat (102): the contest and team cards, a link's preview, removing a member, exiting the
 * group, unblocking from the DM, opening the other's profile, the head-to-head band, the leaderboard band, the draft, a
 * reply and reporting a message; the group's menu, its mute and making or removing an admin, a DM request's block, accept
 * (then the menu) and reject, and the DM's exit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ChatWindowJobsTest.ShadowReadableMap::class, ChatWindowJobsTest.ShadowWritableMap::class])
class ChatWindowJobsTest {
    /** React's native map keeps its values in its library, which the JVM lacks: here they are kept in the map. */
    @Implements(ReadableNativeMap::class)
    open class ShadowReadableMap {
        val values = HashMap<String, Any?>()

        @Implementation
        protected fun getString(key: String): String? = values[key] as String?

        @Implementation
        protected fun getInt(key: String): Int = (values[key] as Number).toInt()

        @Implementation
        protected fun getBoolean(key: String): Boolean = values[key] as Boolean
    }

    @Implements(WritableNativeMap::class)
    class ShadowWritableMap : ShadowReadableMap() {
        @Implementation
        protected fun putString(key: String, value: String?) = values.set(key, value)

        @Implementation
        protected fun putBoolean(key: String, value: Boolean) = values.set(key, value)

        @Implementation
        protected fun putInt(key: String, value: Int) = values.set(key, value)

        @Implementation
        protected fun putDouble(key: String, value: Double) = values.set(key, value)

        @Implementation
        protected fun putMap(key: String, value: com.facebook.react.bridge.ReadableMap?) = values.set(key, value)
    }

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
    private lateinit var gateway: o.ApolloGraphQlGateway<Throwable>
    private val storage get() = DataHolderFactory.getInstance().provider.getDevice().getStorageProvider().getStorage()

    /** The channels the test made with Asha in them; the chat stand-in outlives the test. */
    private val made = mutableListOf<String>()
    private var config: String? = null

    @After
    fun tearDown() {
        // the chat as it was: Asha out of the test's channels (the stopped server takes her chat token back)
        server.stop()
        SendbirdChat.connect("101", "token") { _, _ -> }
        made.forEach { url -> GroupChannel.getChannel(url) { channel, _ -> channel?.leave { } } }
        ShadowChoreographer.setPaused(false)
        storage.remove("sb_user_id")
        storage.remove("sb_user_token")
        storage.remove("user_id")
        config?.let { storage.setClientConfigData(it); storage.setChatPushTokenRegistered(false) }
        SendbirdChat::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Bharat's group [url] (or DM, by [type]) with Asha in it; [admin] makes Asha its admin. */
    private fun group(url: String, admin: Boolean = false, type: String = "GROUP_CHAT"): GroupChannel {
        SendbirdChat.connect("102", "token") { _, _ -> }
        var channel: GroupChannel? = null
        GroupChannel.createChannel(GroupChannelCreateParams().apply {
            setCustomType(type); setPublic(type != "DM"); name = "Friends league"; channelUrl = url
            userIds = listOf("101", "102"); operatorUserIds = listOf(if (admin) "101" else "102")
        }) { c, _ -> channel = c }
        made += url
        return channel!!
    }

    /** Asha signed in (her tokens where the app keeps them), the chat on with [config]; the window opened on [url]. */
    private fun openWindow(url: String, config: String = "", route: String = "GroupChatWindow",
                           before: (o.ApolloGraphQlGateway<Throwable>) -> Unit = { }): BaseChatWindowFragment<*> {
        server.start(port)
        ShadowChoreographer.setPaused(true)
        storage.setClientConfigData("")
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        // the home stores the server's client config (its prefetch); the chat's switch is set over it
        idleUntil { storage.getClientConfigData().isNotEmpty() }
        val app = RuntimeEnvironment.getApplication()
        val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
        val module = NetworkModule(app, object : IEventDataProvider {})
        val device = module.provideDevice(app)
        gateway = module.provideGraphQLClient(module.provideFactory(infrastructure), module.createNetworkClient(device, infrastructure), device)
            .createExecutor { it }
        gateway.mutate(LoginGetOTPMutation(mobile = "9000000101", site = "cricket")).blockingFirst()
        val tokens = gateway.mutate(LoginVerifyOTPMutation(mobile = "9000000101", otp = server.lastOtp("9000000101")!!))
            .blockingFirst().data!!.loginVerifyOTP!!
        device.database.storage.saveAuthResponse(AuthResponse().apply { userId = 101; accessToken = tokens.accessToken; refreshToken = tokens.refreshToken })
        before(gateway)
        this.config = storage.getClientConfigData()
        storage.setClientConfigData("""{"can_sendbird_SDKInitialised": true $config}""")
        val screen = ReactScreenFragment()
        home.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        val context = ThemedReactContext(ReactApplicationContext(home), home)
        val props = JavaOnlyMap.of("route", route, "params", JavaOnlyMap.of("groupId", url, "screen", "chat_list"))
        (screen.requireView() as ViewGroup).addView(NativeChatWindowViewGroupManager(ReactApplicationContext(home))
            .createView(View.generateViewId(), context, ReactStylesDiffMap(props), null, null))
        idleUntil { screen.childFragmentManager.findFragmentByTag(route)?.isResumed == true }
        val window = screen.childFragmentManager.findFragmentByTag(route) as BaseChatWindowFragment<*>
        val presenter = window.getChatWindowPresenter()
        idleUntil { presenter.chatChannel != null && presenter.user != null && !presenter.isInitialLoading }
        window.rootBinding.executePendingBindings()
        return window
    }

    /** The window's messages laid out, as the screen shows them. */
    private fun layOut(window: BaseChatWindowFragment<*>) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val list = window.getChatMessageRecyclerView()!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // the rows rebind on a frame, which the paused frames don't give: the test runs them
        (0 until list.childCount).forEach { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it))?.executePendingBindings() }
    }

    /** Bharat shares a contest and a team in the group: Asha's window shows each card with the server's data. */
    @Test
    fun theContestAndTeamCardsShowTheServersData() {
        val group = group("cards_league")
        val device = DataHolderFactory.getInstance().provider.getDevice()
        val contest = """{"match": {"roundStartTime": "2026-12-20T14:00:00.000Z", "tour": {"tourId": 7, "tourName": "Border Gavaskar Trophy"},
            "wlsSlug": "cricket", "wlsId": "1", "sportDisplayName": "Cricket", "matchId": 501,
            "squadList": [{"id": 1, "shortTeamName": "IND", "flag": ""}, {"id": 2, "shortTeamName": "AUS", "flag": ""}],
            "contestCardMetaInfo": {"id": "c-9001", "contestName": "Friends' derby", "entryFee": 100.0, "prizePoolDisplayText": "350",
            "contestSize": 4, "entryFeeDisplayText": "100", "isMultiEntry": true, "isConfirmed": false, "prizeAmount": 350.0, "isFlexible": false}}}"""
        group.sendUserMessage(UserMessageCreateParams("Contest Invite | IND vs AUS").apply {
            customType = "CONTEST_CARD_MESSAGE"; data = device.encrypt("""{"contest_card": ${org.json.JSONObject.quote(contest)}}""")
        }) { _, _ -> }
        val team = """{"snapshotId": "snap-102-501", "uniCode": "BB", "match": {"matchId": 501, "site": "cricket",
            "startTime": "2026-12-20T14:00:00.000Z", "squad": [{"id": 1, "shortName": "IND"}, {"id": 2, "shortName": "AUS"}],
            "tour": {"id": "7", "name": "BGT"}}, "role": []}"""
        group.sendUserMessage(UserMessageCreateParams("BB | my team").apply {
            customType = "TEAM_SHARE_CARD_MESSAGE"; data = device.encrypt("""{"team_share_card": ${org.json.JSONObject.quote(team)}}""")
        }) { _, _ -> }
        shadowOf(Looper.getMainLooper()).idle()

        val window = openWindow("cards_league", """, "team_share_enabled": true""")
        val presenter = window.getChatWindowPresenter()
        fun messages() = presenter.chatWindowVM.messages.getSections().flatMap { it.messages }
        idleUntil { messages().size == 2 }
        val contestCard = messages().firstNotNullOf { it.chatDynamicContestCard }
        val teamCard = messages().firstNotNullOf { it.dynamicTeamShareCard }
        idleUntil { layOut(window); contestCard.isDataLoaded.get() != null && teamCard.matchData.get() != null }
        // on screen: the contest's entries as the server has them (the card's own data says single); the team's match
        // not started yet, so its team can be taken
        layOut(window)
        val shown = texts(window.getChatMessageRecyclerView()!!)
        assertTrue(shown.toString(), window.getString(com.app.dream11Pro.R.string.multi_team) in shown)
        assertTrue(shown.toString(), "Get this team" in shown)
        // and the tour's name as the server has it (the team card's own data names it "BGT")
        assertEquals(shown.toString(), 2, shown.count { it == "Border Gavaskar Trophy" })
    }

    /** A link typed in the field shows its page's preview above it; sent, the message carries the preview. */
    @Test
    fun aTypedLinkShowsItsPreviewAndIsSentWithIt() {
        group("links_league")
        val window = openWindow("links_league")
        val presenter = window.getChatWindowPresenter()
        window.getInputChatMessageView()!!.setText("team news http://127.0.0.1:$port/files/preview.html")
        idleUntil { presenter.getChatInpurbarVM().currentUrlPreview.get() != null }
        assertEquals("IND vs AUS: the preview", presenter.getChatInpurbarVM().currentUrlPreview.get()!!.title)
        window.requireView().findViewById<View>(com.app.dream11.R.id.send_message_button)!!.performClick()
        fun sent() = presenter.chatWindowVM.messages.getSections().flatMap { it.messages }.firstOrNull { it.urlPreviewVM != null }
        idleUntil { sent() != null }
        assertEquals("Who makes your team?", sent()!!.urlPreviewVM!!.description)
    }

    /** Asha, the group's admin, opens Bharat's mini profile from his message; its remove (JS's answer) takes him out. */
    @Test
    fun anAdminRemovesAMemberFromHisProfile() {
        group("remove_league", admin = true).sendUserMessage(UserMessageCreateParams("hello all")) { _, _ -> }
        val window = openWindow("remove_league")
        val presenter = window.getChatWindowPresenter() as GroupChatWindowPresenter
        idleUntil { presenter.chatWindowVM.messages.getSections().flatMap { it.messages }.isNotEmpty() }
        val hello = presenter.chatWindowVM.messages.getSections().flatMap { it.messages }.single().iMessage
        var profile: FlowState? = null
        val events = presenter.onCreateView { if (it is ChatNavigationEvent && it.id == 4) profile = it.flowState }
        presenter.onUserProfileRequested(hello.senderId!!, hello.senderTeamName)
        idleUntil { profile != null }
        events.dispose()
        assertEquals(listOf(102, true), listOf(profile!!.getExtra("userId"), profile!!.getExtra("isAdmin")))
        Dream11ReactBridge(ReactApplicationContext(window.requireActivity())).resolveCallback(profile!!.getString("callbackKey"),
            JavaOnlyMap.of("userId", "102"), PromiseImpl({ }, { }))
        idleUntil { members("remove_league") == listOf("101") }
        assertEquals(listOf("101"), members("remove_league"))
    }

    /** Bharat added Asha: her window asks whether she stays, and the sheet's exit takes her out of the group. */
    @Test
    fun anAddedMemberExitsTheGroupFromTheWindow() {
        group("exit_league")
        val window = openWindow("exit_league")
        val presenter = window.getChatWindowPresenter() as GroupChatWindowPresenter
        idleUntil { presenter.chatWindowVM.shouldShowExitAndContinueBtn.get() == true }
        presenter.onGroupExitClicked()
        idleUntil { window.childFragmentManager.findFragmentByTag("exit_block_group") != null }
        (window.childFragmentManager.findFragmentByTag("exit_block_group") as ExitOrBlockUserBottomSheet).getPresenter()
            .let { (it as com.app.dream11.chat.presenters.ExitOrBlockUserPresenter).onExitClicked() }
        idleUntil { members("exit_league") == listOf("102") }
        assertEquals(listOf("102"), members("exit_league"))
        // the prompt's exit and the leave reach the in-house events under the app's names and keys
        val prompt = posted("ExitGroupPopUpClicked")
        assertTrue(prompt.toString(), prompt != null && prompt.contains("\"channelurl\":\"exit_league\"") && prompt.contains("\"value\":\"exit\""))
        val left = posted("GroupParticipantLeft")
        assertTrue(left.toString(), left != null && left.contains("\"channelUrl\":\"exit_league\"") && left.contains("\"source\":\"chat_window\""))
    }

    /** A tap on the DM window's head-to-head band (client config on) is tracked with both sides' scores. */
    @Test
    fun theDmWindowsHeadToHeadBandTapIsTracked() {
        group("dm-101-102-h2h", type = "DM")
        val window = openWindow("dm-101-102-h2h", """, "show_head_to_head_dm": true""", route = "DMChatWindow")
        val band = (window.getChatWindowPresenter().pageVM as OneToOneChatVM).h2hBannerVm
        idleUntil { band.shouldShowH2HBanner.get() == true && band.selfScore.get() == 3 }
        window.rootBinding.executePendingBindings()
        (window.rootBinding as o.OneToOneChatBinding).h2hBannerLayout.performClick()
        val tapped = posted("H2HBandClicked")
        assertTrue(tapped.toString(), tapped != null && tapped.contains("\"otherUserId\":\"102\"") && tapped.contains("\"userScore\":3")
            && tapped.contains("\"otherUserScore\":1") && tapped.contains("\"channelUrl\":\"dm-101-102-h2h\""))
    }

    /** The first event of that name the app posted to the stand-in's /events (the app's clock runs a second at a time, so its batch goes out). */
    private fun posted(name: String): String? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            val batch = org.json.JSONObject(java.net.URL("http://127.0.0.1:$port/events").readText()).getJSONArray("batch")
            (0 until batch.length()).map { batch.getJSONObject(it).toString() }.firstOrNull { it.contains("\"eventName\":\"$name\"") }?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        return null
    }

    /** A tap on the DM window's toolbar asks React for Bharat's full profile. */
    @Test
    fun theDmWindowsToolbarOpensTheOthersProfile() {
        group("dm-101-102-profile", type = "DM")
        val presenter = openWindow("dm-101-102-profile", route = "DMChatWindow").getChatWindowPresenter()
        var profile: FlowState? = null
        val events = presenter.onCreateView { if (it is ChatNavigationEvent && it.id == 5) profile = it.flowState }
        ((presenter.pageVM as OneToOneChatVM).chatToolbarVM.onClick)()
        idleUntil { profile != null }
        events.dispose()
        assertEquals(listOf(FlowStates.PROFILE_HOLDER, 102), listOf(profile!!.flowState, profile!!.getExtra("userId")))
    }

    /** A long press on the window's one message opens the action mode; its [item] is picked. */
    private fun pickFromActionMode(window: BaseChatWindowFragment<*>, item: Int) {
        val presenter = window.getChatWindowPresenter()
        presenter.onMessageLongClicked(presenter.chatWindowVM.messages.getSections().flatMap { it.messages }.single(),
            android.view.MotionEvent.obtain(0, 0, 0, 10f, 10f, 0))
        val mode = BaseChatWindowFragment::class.java.getDeclaredField("mode").apply { isAccessible = true }
        idleUntil { mode.get(window) != null }
        (mode.get(window) as android.view.ActionMode).menu.performIdentifierAction(item, 0)
    }

    private fun texts(view: View): List<String> = when {
        view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun members(url: String): List<String> {
        var ids = emptyList<String>()
        GroupChannel.getChannel(url) { c, _ -> ids = c!!.members.map { it.userId } }
        return ids
    }

    /** Asha blocked Bharat: their DM's window says so, and its unblock unblocks and follows him on the server. */
    @Test
    fun theDmWindowsUnblockUnblocksTheUser() {
        group("dm-101-102-blocked", type = "DM")
        val window = openWindow("dm-101-102-blocked", route = "DMChatWindow") { gateway -> gateway.mutate(BlockMutation(102)).blockingFirst() }
        val page = window.getChatWindowPresenter().pageVM as OneToOneChatVM
        idleUntil { page.shouldShowBottomCTA.get() == true }
        assertEquals("Unblock", page.bottomCTA.get()!!.ctaText)
        page.bottomCTA.get()!!.onCTAClicked!!()
        idleUntil { page.shouldShowChatInputbar.get() == true }
        assertEquals(MyConnectionStatus.FOLLOWING, gateway.query(GetOpponentInformationForChatWindowQuery(102)).blockingFirst().data!!.user!!.relationStatus)
    }

    /** The group's leaderboards (client config gates on) show in the window's band, with the user's rank and pot. */
    @Test
    fun theGroupsLeaderboardsShowInTheBand() {
        group("league_of_friends")
        val window = openWindow("league_of_friends", """, "group_leaderboard_v3": true, "max_group_member_count": 50""")
        val presenter = window.getChatWindowPresenter() as com.app.dream11.chat.presenters.GroupChatWindowPresenter
        idleUntil { presenter.getLeaderBoardItems().isNotEmpty() }
        assertEquals(listOf("Border Gavaskar Trophy", "Winter Series"), presenter.getLeaderBoardItems().map { it.data?.tourName })
        assertEquals(true, presenter.pageVM.groupLeaderboardVM.leaderboardEntryPointBandVisibility.get())
    }

    /** A typed message, unsent, is kept as the window closes (React pops its screen) and is back in the input bar as it reopens. */
    @Test
    fun aTypedMessageIsKeptAsADraftWhenTheWindowCloses() {
        group("draft_league")
        val window = openWindow("draft_league")
        window.requireView().findViewById<android.widget.EditText>(com.app.dream11Pro.R.id.et_input_message)!!.setText("nets at 6?")
        window.parentFragment!!.parentFragmentManager.beginTransaction().replace(android.R.id.content, ReactScreenFragment()).commitNow()
        server.stop()
        val again = openWindow("draft_league")
        assertEquals("nets at 6?", again.requireView().findViewById<android.widget.EditText>(com.app.dream11Pro.R.id.et_input_message)!!.text.toString())
    }

    /** Asha long-presses Bharat's message (reactions on), picks the action mode's Reply and sends: her message quotes his. */
    @Test
    fun aReplyCarriesItsParentMessage() {
        group("reply_league").sendUserMessage(UserMessageCreateParams("nets at 6?")) { _, _ -> }
        val window = openWindow("reply_league", """, "is_chat_list_h2h_enabled": true""")
        val presenter = window.getChatWindowPresenter()
        fun messages() = presenter.chatWindowVM.messages.getSections().flatMap { it.messages }
        idleUntil { messages().isNotEmpty() }
        pickFromActionMode(window, com.app.dream11Pro.R.id.action_reply)
        window.getInputChatMessageView()!!.setText("yes, bring the ball")
        window.requireView().findViewById<View>(com.app.dream11.R.id.send_message_button)!!.performClick()
        idleUntil { messages().size == 2 && messages().last().iMessage.messageState == com.app.dream11.chat.models.ChatMessageState.SENT }
        assertEquals("nets at 6?", messages().last().parentMessageVM?.messageText)
        // on screen: his message and, above her reply, its quote
        layOut(window)
        assertEquals(2, texts(window.getChatMessageRecyclerView()!!).count { it == "nets at 6?" })
    }

    /** Asha reports Bharat's message from the action mode: JS's ReportAbuse screen reports it and its answer shows. */
    @Test
    fun aReportedMessageIsReportedThroughTheReportScreen() {
        group("reported_league").sendUserMessage(UserMessageCreateParams("you all stink")) { _, _ -> }
        val window = openWindow("reported_league", """, "is_chat_list_h2h_enabled": true""")
        // React's running context: its event emitter hands what native sends to JS to the test
        val events = mutableListOf<Pair<Any?, Any?>>()
        val js = object : ReactApplicationContext(window.requireContext()) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : com.facebook.react.bridge.JavaScriptModule> getJSModule(type: Class<T>): T =
                java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, args -> events.add(args[0] to args[1]) } as T
            override fun hasActiveReactInstance() = true
            override fun <T : com.facebook.react.bridge.NativeModule> getNativeModule(type: Class<T>): T? = null
        }
        com.facebook.react.ReactInstanceManager::class.java.getDeclaredField("mCurrentReactContext").apply { isAccessible = true }
            .set(com.app.dream11.dream11.DreamApplication.getInstance().reactNativeHost.reactInstanceManager, js)
        (window.requireActivity() as ReactHomeActivity).onBottomTabsReady()
        idleUntil { window.getChatWindowPresenter().chatWindowVM.messages.getSections().flatMap { it.messages }.isNotEmpty() }
        pickFromActionMode(window, com.app.dream11Pro.R.id.action_report)
        fun values(map: Any?) = org.robolectric.shadow.api.Shadow.extract<ShadowReadableMap>(map).values
        // The home may also push its update screen (the server's custom_update_screen) once the tabs are ready.
        val push = values(events.single { it.first == "FLIP_NAVIGATE" && values(it.second)["routeName"] == "ReportAbuse" }.second)
        // JS's ReportAbuse screen: the reasons for the entity, the report, then the callback with the server's answer
        val params = values(push["routeParams"])
        val reason = gateway.query(GetReportAbuseReasonsQuery(EntityType.safeValueOf(params["entity"] as String)))
            .blockingFirst().data!!.reportAbuseReasons!!.first()
        val answer = gateway.mutate(ReportMessageMutation(params["userId"] as Int, reason.id!!, channelUrl = params["channelUrl"] as String,
            messageId = params["messageId"] as String)).blockingFirst().data!!.reportMessage.message!!
        Dream11ReactBridge(ReactApplicationContext(window.requireActivity())).resolveCallback(params["callbackKey"] as String,
            JavaOnlyMap.of("title", "Reported", "message", answer, "toastType", "success"), PromiseImpl({ }, { }))
        // the snackbar: its title above the server's answer
        fun shown() = texts(window.requireActivity().window.decorView)
        idleUntil { "Reported\n$answer" in shown() }
        assertTrue(shown().toString(), "Reported\nReported for abusive language. We will review it." in shown())
    }

    /** The window's menu sheet (its toolbar's menu button) laid out. */
    private fun menuSheet(window: BaseChatWindowFragment<*>): RecyclerView {
        val manager = window.requireActivity().supportFragmentManager
        idleUntil { manager.findFragmentByTag("message_actions_dialog")?.view != null }
        val list = manager.findFragmentByTag("message_actions_dialog")!!.requireView() as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    /** The latest confirmation's title, text and yes; the yes is then tapped. */
    private fun confirm(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val shown = listOf(shadowOf(dialog).title, shadowOf(dialog).message, dialog.getButton(DialogInterface.BUTTON_POSITIVE).text).map { it.toString() }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return shown
    }

    /** Asha, the group's admin: its menu button lists the group's menu, whose mute turns it to unmute; from Bharat's profile she makes him admin, then not. */
    @Test
    fun theGroupMenuOpensAndAnAdminMakesAndRemovesAnAdmin() {
        group("admins_menu_league", admin = true).sendUserMessage(UserMessageCreateParams("hello all")) { _, _ -> }
        val window = openWindow("admins_menu_league")
        val menuButton = (window.rootBinding as common.GroupChatWindowBinding).toolbarContainer.getChildAt(0)
            .let { androidx.databinding.DataBindingUtil.getBinding<o.GroupChatHeaderBinding>(it)!! }.menuButton
        menuButton.performClick()
        val sheet = menuSheet(window)
        assertEquals(listOf("Add participants", "Invite via link", "Mute notifications", "Group info"), texts(sheet))
        // the mute row's icon: a shape of its own colour on the white sheet, another once the group is muted
        fun icon(sheet: RecyclerView) = (((sheet.getChildAt(2) as ViewGroup).getChildAt(0) as android.widget.ImageView).drawable
            as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor
        val mute = icon(sheet)
        val presenter = window.getChatWindowPresenter() as GroupChatWindowPresenter
        sheet.getChildAt(2).performClick()
        // muted, and the first sheet gone (its dismissal is a fragment transaction of its own)
        idleUntil { presenter.groupChatChannel?.isPushEnabled == false &&
            window.requireActivity().supportFragmentManager.findFragmentByTag("message_actions_dialog") == null }
        menuButton.performClick()
        val unmute = menuSheet(window).also { assertEquals("Unmute notifications", texts(it)[2]) }.let(::icon)
        assertTrue("$mute $unmute", mute != null && unmute != null && mute != unmute && android.graphics.Color.WHITE !in listOf(mute, unmute))

        idleUntil { presenter.chatWindowVM.messages.getSections().flatMap { it.messages }.isNotEmpty() }
        val hello = presenter.chatWindowVM.messages.getSections().flatMap { it.messages }.single().iMessage
        // JS's mini profile answers the admin's choice under addOrRemoveGroupAdmin
        fun fromProfile(isAdmin: Boolean): List<String> {
            var profile: FlowState? = null
            val events = presenter.onCreateView { if (it is ChatNavigationEvent && it.id == 4) profile = it.flowState }
            presenter.onUserProfileRequested(hello.senderId!!, hello.senderTeamName)
            idleUntil { profile != null }
            events.dispose()
            Dream11ReactBridge(ReactApplicationContext(window.requireActivity())).resolveCallback("addOrRemoveGroupAdmin",
                JavaOnlyMap.of("userId", 102, "userName", "Bharat Blasters", "isGroupAdmin", isAdmin), PromiseImpl({ }, { }))
            return confirm()
        }
        fun shown() = texts(window.requireActivity().window.decorView)
        assertEquals(listOf("Make Bharat Blasters a group admin?", "MAKE ADMIN"), fromProfile(false).let { listOf(it[0], it[2]) })
        idleUntil { "Bharat Blasters is now a group admin" in shown() }
        assertTrue(shown().toString(), "Bharat Blasters is now a group admin" in shown())
        assertEquals(listOf("Remove Bharat Blasters as group admin?", "REMOVE"), fromProfile(true).let { listOf(it[0], it[2]) })
        idleUntil { "Bharat Blasters is no longer a group admin" in shown() }
        assertTrue(shown().toString(), "Bharat Blasters is no longer a group admin" in shown())
    }

    /** The window's shown [text] (a button of the request's bar), once shown, tapped. */
    private fun tap(window: BaseChatWindowFragment<*>, text: String) {
        idleUntil { window.rootBinding.executePendingBindings(); text in texts(window.requireView()) }
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(window.requireView()).first { it is TextView && it.isShown && it.text.toString() == text }.performClick()
    }

    /** Bharat asked Asha to chat: the request's BLOCK asks first, and its yes declines the request and blocks him. */
    @Test
    fun theDmRequestsBlockAsksFirst() {
        group("dm-101-102-request", type = "DM")
        val window = openWindow("dm-101-102-request", route = "DMChatWindow")
        tap(window, "BLOCK")
        val name = (window.getChatWindowPresenter() as com.app.dream11.chat.presenters.OneToOneChatWindowPresenter).opponentName
        assertEquals(listOf("Block $name?", "BLOCK"), confirm().let { listOf(it[0], it[2]) })
        idleUntil { gateway.query(GetOpponentInformationForChatWindowQuery(102)).blockingFirst().data!!.user!!.relationStatus == MyConnectionStatus.BLOCK }
        assertEquals(MyConnectionStatus.BLOCK, gateway.query(GetOpponentInformationForChatWindowQuery(102)).blockingFirst().data!!.user!!.relationStatus)
    }

    /** Asha accepts 103's request (the server's) in its window: then its menu button opens the menu, whose Leave asks first. */
    @Test
    fun aDmRequestAcceptedInTheWindowThenItsMenuOpens() {
        val window = openWindow("dm-101-103", route = "DMChatWindow")
        tap(window, "ACCEPT")
        val menu = window.requireView().findViewById<View>(com.app.dream11.R.id.menuItem)!!
        idleUntil { window.rootBinding.executePendingBindings(); menu.isShown }
        menu.performClick()
        val list = menuSheet(window)
        assertEquals(listOf("Mute notifications", "Leave", "Block user"), texts(list))
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Leave" in texts(it) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Exit this chat?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }

    /** REJECT's yes declines 103's request on the server and the window's finishPage closes it (the activity's back). */
    @Test
    fun aDmRequestsRejectDeclinesItAndClosesTheWindow() {
        val window = openWindow("dm-101-103", route = "DMChatWindow")
        tap(window, "REJECT")
        assertEquals("REJECT", confirm()[2])
        idleUntil { window.requireActivity().isFinishing }
        assertTrue(window.requireActivity().isFinishing)
        assertEquals(1, gateway.query(MessageRequestCountQuery()).blockingFirst().data!!.messageRequestCount)
    }

    /** In a DM both joined, the toolbar's menu button opens the menu, whose Leave asks first; its yes takes Asha out. */
    @Test
    fun theDmsExitAsksFirst() {
        group("dm-101-102-exit", type = "DM")
        SendbirdChat.connect("101", "token") { _, _ -> }
        GroupChannel.getChannel("dm-101-102-exit") { c, _ -> c!!.join { } }
        val window = openWindow("dm-101-102-exit", route = "DMChatWindow")
        val menu = window.requireView().findViewById<View>(com.app.dream11.R.id.menuItem)!!
        idleUntil { window.rootBinding.executePendingBindings(); menu.isShown }
        menu.performClick()
        menuSheet(window).let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { "Leave" in texts(it) }.performClick() }
        assertEquals(listOf("Exit this chat?", "EXIT"), confirm().let { listOf(it[0], it[2]) })
        idleUntil { members("dm-101-102-exit") == listOf("102") }
        assertEquals(listOf("102"), members("dm-101-102-exit"))
    }
}
