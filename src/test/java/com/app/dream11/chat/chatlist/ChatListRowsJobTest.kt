package com.app.dream11.chat.chatlist

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import bindings.AdapterPendingRequestCarousalItemBinding
import bindings.ChatProfileViewBinding
import bindings.ComponentChatRequestCarousalBinding
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.groups.GroupJoinBottomSheet
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation
import com.app.dream11.core.service.graphql.api.LoginVerifyOTPMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FlowState
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.utils.FlowStates
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelCreateParams
import common.DaggerCoreComponent
import o.ChatListBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * The chat list's rows that draw from the servers, as the chat tab shows them (ChatListJobTest
 * shows the list itself): the pending chat requests' carousel, its first row, and the suggested
 * people, its last while few chats are listed; and a group invite's join sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ChatListRowsJobTest {
  private val server = standin.StandInServer()
  private lateinit var gateway: o.ApolloGraphQlGateway<Throwable>

  companion object {
    /**
     * One port for the class's servers, set before any test's application is made: the app builds
     * some of its clients as it starts, before a test's own set-up runs.
     */
    private val port = java.net.ServerSocket(0).use { it.localPort }

    @JvmStatic
    @org.junit.BeforeClass
    fun pointTheAppAtTheServer() {
      System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
      System.setProperty("api.graphqlUrl", "http://127.0.0.1:$port/graphql")
    }

    @JvmStatic
    @org.junit.AfterClass
    fun forgetTheServer() {
      System.clearProperty("api.baseUrl")
      System.clearProperty("api.graphqlUrl")
    }
  }

  @Before
  fun setUp() {
    server.start(port)
    storage().setClientConfigData("")
  }

  /** The chat channels the test made; the chat stand-in outlives the test. */
  private val made = mutableListOf<String>()

  @After
  fun tearDown() {
    // the chat as it was: Asha out of the test's requests, the config without chat nor push token, the chat SDK
    // uninitialised (it is process-wide); the server stopped first, its chat tokens end with it
    server.stop()
    asChatUser("101") { made.forEach { url -> GroupChannel.getChannel(url) { channel, _ -> channel?.leave { } } } }
    config?.let { storage().setClientConfigData(it); storage().setChatPushTokenRegistered(false) }
    SendbirdChat::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
  }

  @Test
  fun thePendingRequestsRowShowsTheUsersChatRequestsAndARejectDeclinesOne() {
    val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
    signIn("9000000101")
    // two players asked Asha (101) to chat (the server's data): her chat sign-in finds a DM each, where she is invited
    chatOn()
    val chatList = openChatList(home)

    // the first row is the carousel: the server's count as its title, a card a request
    val listView = (chatList.rootBinding as ChatListBinding).recyclerView
    var carousel: ComponentChatRequestCarousalBinding? = null
    waitFor {
      layOut(listView)
      carousel = listView.getChildAt(0)?.let { row -> (row as? ViewGroup)?.getChildAt(0) }
          ?.let { DataBindingUtil.getBinding(it) }
      carousel?.container?.isShown == true && carousel!!.requests.childCount == 2 && settled(chatList, carousel!!)
    }
    assertEquals("2 pending requests", carousel!!.title.text.toString())
    // a fresh install: the chat login registered the push token that Firebase handed out
    assertTrue(storage().isChatPushTokenRegistered())
    assertTrue(texts(carousel!!.requests).containsAll(listOf("103", "104", "ACCEPT", "REJECT")))

    // a reject asks first; the yes declines the request on the server and takes its card off
    val card = DataBindingUtil.getBinding<AdapterPendingRequestCarousalItemBinding>(carousel!!.requests.getChildAt(0))!!
    card.reject.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    assertEquals("REJECT", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitFor {
      layOut(listView)
      carousel!!.requests.childCount == 1 && settled(chatList, carousel!!)
    }
    assertEquals("1 pending request", carousel!!.title.text.toString())
    assertEquals(1, gateway.query(MessageRequestCountQuery()).blockingFirst().data!!.messageRequestCount)
  }

  @Test
  fun theCarouselShowsFiveRequestsAtMostAndRefillsWhenOneIsRejected() {
    val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
    signIn("9000000101")
    // six players asked Asha to chat; the server counts her two
    for (i in listOf(105, 106, 107, 102, 103, 104)) requestChat("$i", "dm-101-p$i")
    chatOn()
    val chatList = openChatList(home)
    val listView = (chatList.rootBinding as ChatListBinding).recyclerView
    var carousel: ComponentChatRequestCarousalBinding? = null
    waitFor {
      layOut(listView)
      carousel = listView.getChildAt(0)?.let { row -> (row as? ViewGroup)?.getChildAt(0) }
          ?.let { DataBindingUtil.getBinding(it) }
      carousel?.requests?.childCount == 5 && settled(chatList, carousel!!)
    }
    // the title is the server's count, and with two waiting there is nothing more to view
    assertEquals("2 pending requests", carousel!!.title.text.toString())
    assertEquals(View.GONE, carousel!!.viewAll.visibility)
    val shown = (0 until 5).map { texts(carousel!!.requests.getChildAt(it)).first() }

    // rejecting a card brings the sixth request in
    DataBindingUtil.getBinding<AdapterPendingRequestCarousalItemBinding>(carousel!!.requests.getChildAt(0))!!.reject.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitFor {
      layOut(listView)
      carousel!!.title.text.toString() == "1 pending request" && settled(chatList, carousel!!)
    }
    val now = (0 until carousel!!.requests.childCount).map { texts(carousel!!.requests.getChildAt(it)).first() }
    assertEquals(5, now.size)
    assertTrue(now.containsAll(shown.drop(1)))
    assertTrue(shown[0] !in now)
  }

  @Test
  fun theSuggestedPeopleRowShowsTheServersRecommendedProfiles() {
    val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
    signIn("9000000101")
    asChatUser("101") { }
    DataHolderFactory.getInstance().provider.device.storageProvider.storage.setString("sb_user_id", "101")
    val listView = (openChatList(home).rootBinding as ChatListBinding).recyclerView

    // with no chats yet, the list ends with the people the server recommends to Asha, three at most
    var strip: ChatProfileViewBinding? = null
    waitFor {
      layOut(listView)
      strip = (0 until listView.childCount).map { listView.getChildAt(it) }
          .filterIsInstance<ChatListSuggestedPeopleComponent>().firstOrNull()
          ?.let { DataBindingUtil.getBinding(it.getChildAt(0)) }
      strip?.profiles?.childCount == 3
    }
    // she has no chats, so the strip's text asks her to start one (the server's title is replaced)
    assertEquals("Start a chat with players you may know", strip!!.title.text.toString())
    val rows = (0 until 3).map { texts(strip!!.profiles.getChildAt(it)) }
    assertEquals(listOf("Bharat Blasters", "Chennai Chargers", "Delhi Dashers"), rows.map { it.first() })
    // the reasons' switch is off in her config, so the rows come without why they are suggested
    assertTrue(rows.none { "New on the app" in it })
    assertEquals(View.GONE, strip!!.viewAll.visibility)
    // her contacts aren't synced, so the band to find people from them shows too
    assertEquals(View.VISIBLE, strip!!.findPeople.visibility)
  }

  /** A tap on a suggested person goes to the strip's handler, which opens his mini profile. */
  @Test
  fun aTapOnASuggestedPersonOpensHisProfile() {
    val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
    signIn("9000000101")
    asChatUser("101") { }
    storage().setString("sb_user_id", "101")
    val listView = (openChatList(home).rootBinding as ChatListBinding).recyclerView
    var strip: ChatListSuggestedPeopleComponent? = null
    waitFor {
      layOut(listView)
      strip = (0 until listView.childCount).map { listView.getChildAt(it) }.filterIsInstance<ChatListSuggestedPeopleComponent>()
          .firstOrNull()?.takeIf { DataBindingUtil.getBinding<ChatProfileViewBinding>(it.getChildAt(0))?.profiles?.childCount == 3 }
      strip != null
    }
    val row = DataBindingUtil.getBinding<ChatProfileViewBinding>(strip!!.getChildAt(0))!!.profiles.getChildAt(0)
    assertEquals("Bharat Blasters", texts(row).first())
    // what the strip's handler asks its screen to open, as the component hears it
    var opened: common.ViewEvent? = null
    val events = strip!!.componentHelper.presenter!!.onResume({ if (it is common.ViewEvent && it.type == 3) opened = it }, { })
    row.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    events.dispose()
    val bundle = HashMap<String, java.io.Serializable>()
    assertEquals(com.garmeza.feature.react.ReactRoute.MiniProfile,
        common.NavigationActionsHelper.routeForFlowState(opened!!.data as com.app.dream11.model.FlowState, bundle))
    assertEquals(listOf(102, "Bharat Blasters"), listOf(bundle["userId"], bundle["teamName"]))
  }

  /** Asha signed out of all devices, which revoked her stored chat token: the chat refuses it, and the app connects with a new one. */
  @Test
  fun aRevokedChatTokenIsRenewedFromTheServer() {
    val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
    signIn("9000000101")
    val old = gateway.query(ChatAuthParamsQuery()).blockingFirst().data!!.me.sendBirdToken
    storage().setString("sb_user_id", old.userId)
    storage().setString("sb_user_token", old.token)
    gateway.mutate(LogoutFromAllDevicesMutation()).blockingFirst()
    signIn("9000000101")
    SendbirdChat.disconnect(null)
    chatOn()
    openChatList(home)
    waitFor { SendbirdChat.getCurrentUser()?.userId == "101" }
    val renewed = storage().getString("sb_user_token", "")
    assertTrue(renewed != old.token)
    assertEquals(gateway.query(ChatAuthParamsQuery()).blockingFirst().data!!.me.sendBirdToken.token, renewed)
  }

  /** An invite to Bharat's public group, as the React chat tab opens it: the activity shows the join sheet, whose join puts Asha in. */
  @Test
  fun aGroupInviteShowsTheJoinSheetAndItsJoinAddsTheUser() {
    val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
    signIn("9000000101")
    asChatUser("102") {
      answer<GroupChannel> { GroupChannel.createChannel(GroupChannelCreateParams().apply {
        setCustomType("GROUP_CHAT"); setPublic(true); name = "Friends league"; channelUrl = "invite_league"; userIds = listOf("102")
      }, it) }
    }
    made.add("invite_league")
    chatOn()
    // the test acted as 102 on the process-wide chat: the app's chat login signs its user in again
    com.app.dream11.dream11.DreamApplication.getInstance().initSettings.chatFeature.connectChat().subscribe({ }, { })
    waitFor {
      shadowOf(Looper.getMainLooper()).idle()
      SendbirdChat.getCurrentUser()?.userId == "101" && SendbirdChat.getConnectionState() == com.sendbird.android.ConnectionState.OPEN
    }
    // as the React chat tab makes it for an invite (NativeFrameLayout.createChatList)
    openChatList(home, GroupInviteFlowState("invite_league").putExtra("timeStamp", "1766000000"))
    waitFor { shadowOf(Looper.getMainLooper()).idle(); "Friends league" in (ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) } ?: emptyList()) }
    val sheet = ShadowDialog.getLatestDialog()
    assertTrue(sheet is GroupJoinBottomSheet && sheet.isShowing)
    fun join(view: View): View? = if (view is TextView && view.text.toString() == "Join") view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { join(group.getChildAt(it)) } }
    join(sheet.window!!.decorView)!!.performClick()
    waitFor { shadowOf(Looper.getMainLooper()).idle(); !sheet.isShowing }
    val members = answer<GroupChannel> { GroupChannel.getChannel("invite_league", it) }.members.map { it.userId }
    assertEquals(listOf("102", "101"), members)
  }

  private var config: String? = null

  private fun storage() = DataHolderFactory.getInstance().provider.device.storageProvider.storage

  /**
   * Chat on: the app connects Asha to the chat itself (the server's chat credentials); with its
   * local cache on, the list's disconnect after its own load keeps her channels readable.
   */
  private fun chatOn() {
    // the home stores the server's client config (its prefetch, config cleared in setUp); the chat's switch is set over it
    waitFor { storage().getClientConfigData().isNotEmpty() }
    config = storage().getClientConfigData()
    storage().setClientConfigData("""{"can_sendbird_SDKInitialised": true, "enable_sendbird_local_caching": true}""")
  }

  private fun openChatList(home: ReactHomeActivity,
      // as the React chat tab makes it (NativeFrameLayout.createChatList)
      flowState: FlowState = FlowState(FlowStates.CHAT_GROUP_LIST).putExtra("isFromChatWindowDeeplink", false)): ChatListFragment {
    val chatList = ChatListFragment()
    chatList.setFlowState(flowState)
    home.supportFragmentManager.beginTransaction()
        .replace(android.R.id.content, chatList, ChatListFragment::class.java.simpleName)
        .commitNow()
    return chatList
  }

  private fun signIn(mobile: String) {
    val app = RuntimeEnvironment.getApplication()
    val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
    val module = NetworkModule(app, object : IEventDataProvider {})
    val device = module.provideDevice(app)
    val client = module.provideGraphQLClient(module.provideFactory(infrastructure), module.createNetworkClient(device, infrastructure), device)
    gateway = client.createExecutor { it }
    gateway.mutate(LoginGetOTPMutation(mobile = mobile, site = "cricket")).blockingFirst()
    val tokens = gateway.mutate(LoginVerifyOTPMutation(mobile = mobile, otp = server.lastOtp(mobile)!!))
        .blockingFirst().data!!.loginVerifyOTP!!
    device.database.storage.saveAuthResponse(AuthResponse().apply {
      accessToken = tokens.accessToken
      refreshToken = tokens.refreshToken
    })
  }

  private fun requestChat(from: String, channelUrl: String, to: String = "101") {
    val params = GroupChannelCreateParams()
    params.setCustomType("DM")
    params.channelUrl = channelUrl
    params.userIds = listOf(from, to)
    asChatUser(from) { answer<GroupChannel> { GroupChannel.createChannel(params, it) } }
    made.add(channelUrl)
  }

  /**
   * Acts as a chat user on the process-wide chat stand-in: its lock is held meanwhile, so that the
   * app's own connect (on its threads) can't come between his sign-in and what he does.
   */
  private fun <T> asChatUser(userId: String, act: () -> T): T = synchronized(SendbirdChat) {
    assertEquals(userId, answer<com.sendbird.android.user.User> { SendbirdChat.connect(userId, "token", it) }.userId)
    act()
  }

  /** The chat stand-in's answer to a call, waited for; the call must succeed. */
  private fun <T> answer(call: ((T?, com.sendbird.android.exception.SendbirdException?) -> Unit) -> Unit): T {
    val answer = java.util.concurrent.CompletableFuture<T>()
    call { result, e -> if (e != null) answer.completeExceptionally(e) else answer.complete(result) }
    return answer.get(10, java.util.concurrent.TimeUnit.SECONDS)!!
  }

  /**
   * The carousel's rows have settled: the list's load is done and has asked the carousel to load
   * again (the ask is taken), and the carousel's own load is done, so no answer will replace its cards.
   */
  private fun settled(chatList: ChatListFragment, carousel: ComponentChatRequestCarousalBinding): Boolean {
    val list = chatList.presenter.pageVM
    val cards = ComponentChatRequestCarousalBinding::class.java.getDeclaredField("viewModel")
        .apply { isAccessible = true }.get(carousel) as o.RequestCenterCarouselVM
    return list.isLoading.get() == false && list.pendingRequestCarousalVM.refreshPendingCarousalRequestData.get() == false &&
        cards.isLoading.get() == false
  }

  private fun layOut(listView: PaginationRecyclerView) {
    shadowOf(Looper.getMainLooper()).idle()
    listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    listView.layout(0, 0, 1080, 1920)
  }

  private fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
    assertTrue(done())
  }

  private fun texts(view: View): List<String> = when {
    view is TextView && view.isShown -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }
}
