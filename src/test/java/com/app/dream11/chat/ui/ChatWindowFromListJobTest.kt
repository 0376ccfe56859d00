package com.app.dream11.chat.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.app.dream11.R
import com.app.dream11.chat.EditChatImageFragment
import com.app.dream11.chat.EditImageActivity
import com.app.dream11.chat.EditImageChatPresenter
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.crop.CropImageActivity
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11.react.NativeChatWindowViewGroupManager
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import com.app.dream11.react.NativeFragmentViewGroupManager
import com.app.dream11.react.NativeFrameLayout
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.garmeza.feature.react.ReactRoute
import bindings.FragmentEditImageBinding
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.FileMessage
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import o.ChatListItemBinding
import common.ViewEvent
import o.ChatListBinding
import o.ReactMapConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * A chat window opened from the chat list as the app opens it: the React chat tab's native view
 * ("NativeView", route "Chat", made by NativeFragmentViewGroupManager as React's UI manager makes a
 * view) puts the chat list in the React screen's fragment; a tap on a chat's row asks React for the
 * group window's route with the chat's flow state as its params, and the window's native view
 * ("NativeChatWindowView", route "GroupChatWindow" with those params) opens GroupChatWindowFragment
 * on the group, whose presenter loads it from the Sendbird stand-in. React's JS (which turns the
 * route into the window's screen) does not run on the JVM: the test gives the view the route's
 * params as JS does. A DM's route ("DMChatWindow") opens the DM window (OneToOneChatWindowFragment,
 * fragment_one_to_one_chat_window), whose input bar sends to the DM, whose typing line shows the other's typing
 * and whose menu's block item shows the block sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ChatWindowFromListJobTest {
    /** The React screen's fragment that the native views sit in. */
    class ReactScreenFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    /**
     * The main looper for a while: the chat views' frame loop (NativeFrameLayout re-posts its frame
     * callback each frame) never lets it run empty, so it runs for a bounded time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }

    /** A native view as React's UI manager makes it: the view manager's view, with its tag as id and the props JS gives it. */
    private fun nativeView(screen: ReactScreenFragment, manager: ViewManager<NativeFrameLayout, *>, route: String,
                           params: Map<String, Any?>?): NativeFrameLayout {
        val context = ThemedReactContext(ReactApplicationContext(screen.requireContext()), screen.requireContext())
        val props = JavaOnlyMap.of("route", route).apply { if (params != null) putMap("params", JavaOnlyMap.of(*params.flatMap { listOf(it.key, it.value) }.toTypedArray())) }
        val view = manager.createView(View.generateViewId(), context, ReactStylesDiffMap(props), null, null)
        (screen.requireView() as ViewGroup).addView(view)
        idle()
        return view
    }

    /** The row's tappable card. */
    private fun clickable(view: View): View? {
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    @Test
    fun aTapOnAChatListRowOpensTheGroupWindowOnThatGroup() {
        // frames come only as the test's clock moves
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val storage = DataHolderFactory.getInstance().provider.getDevice().getStorageProvider().getStorage()
        // Kabir is the app's user; the chat on, the app signs him in to it with his stored chat credentials
        val kabir = storage.getUserId().toString()
        SendbirdChat.connect(kabir, "token") { _, _ -> }
        GroupChannel.createChannel(GroupChannelCreateParams().apply {
            setCustomType("GROUP_CHAT"); setPublic(true); name = "Sunday league"; channelUrl = "route_sunday_league"
            userIds = listOf("zoya")
        }) { channel, _ -> channel!!.sendUserMessage(UserMessageCreateParams("who's in?")) { _, _ -> } }
        val userId = storage.getString("sb_user_id", "")
        storage.setString("sb_user_id", kabir)
        storage.setString("sb_user_token", "token")
        val config = storage.getClientConfigData()
        storage.setClientConfigData("""{"can_sendbird_SDKInitialised": true}""")
        try {
            val screen = ReactScreenFragment()
            home.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()

            // the chat tab: its native view puts the chat list in the screen under the route's name
            val reactContext = ReactApplicationContext(home)
            nativeView(screen, NativeFragmentViewGroupManager(reactContext), "Chat", null)
            val chatList = screen.childFragmentManager.findFragmentByTag("Chat") as ChatListFragment
            idleUntil { chatList.presenter.pageVM.chatListLiveVM.chatList.isNotEmpty() }
            val listView = (chatList.rootBinding as ChatListBinding).recyclerView
            listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            listView.layout(0, 0, 1080, 1920)
            idle()
            val row = (0 until listView.childCount).map { listView.getChildAt(it) }
                .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ChatListItemBinding }
                .single { it.groupNameText.text.toString() == "Sunday league" }

            // the row's tap: the list asks React for the group window's route, with the chat's flow state
            var opened: ViewEvent? = null
            val events = chatList.presenter.onCreateView { if (it is ViewEvent) opened = it }
            clickable(row.root)!!.performClick()
            idle()
            events.dispose()
            assertEquals(8, opened!!.type)
            val flowState = opened!!.data as GroupChatFlowState
            assertEquals("route_sunday_league", flowState.chatUrl)

            // React opens the route's screen: the window's native view with the route's params
            nativeView(screen, NativeChatWindowViewGroupManager(reactContext), ReactRoute.GroupChatWindow.name,
                ReactMapConverter.convert(flowState.extras))
            val window = screen.childFragmentManager.findFragmentByTag("GroupChatWindow") as GroupChatWindowFragment
            assertTrue(window.isResumed)
            val presenter = window.getChatWindowPresenter()
            idleUntil { presenter.chatChannel != null }
            assertEquals("route_sunday_league", presenter.chatChannel!!.channelUrl)
            assertEquals("Sunday league", presenter.pageVM.chatWindowVM.groupName.get())
            assertNotNull(window.getChatMessageRecyclerView())

            // Zoya types in the group, and Kabir too: his window's typing line shows her typing (the feature
            // registered its channel handler as it initialised the chat SDK)
            GroupChannel.getChannel("route_sunday_league") { channel, _ ->
                SendbirdChat.connect("zoya", "token") { _, _ -> }
                channel!!.startTyping()
                SendbirdChat.connect(kabir, "token") { _, _ -> }
                channel.startTyping()
            }
            idleUntil { !presenter.chatWindowVM.typingIndicatorText.isNullOrEmpty() }
            assertTrue(!presenter.chatWindowVM.typingIndicatorText.isNullOrEmpty())

            // Kabir's connection drops and Zoya writes meanwhile: when the chat reconnects, the window adds what it missed
            fun shown() = presenter.chatWindowVM.messages.getSections().flatMap { it.messages }.map { it.iMessage.message }
            idleUntil { shown().contains("who's in?") }
            GroupChannel.getChannel("route_sunday_league") { channel, _ ->
                SendbirdChat.connect("zoya", "token") { _, _ -> }
                channel!!.sendUserMessage(UserMessageCreateParams("running late")) { _, _ -> }
                SendbirdChat.connect(kabir, "token") { _, _ -> }
            }
            SendbirdChat.disconnectWebSocket(null)
            idle()
            assertEquals(listOf("who's in?"), shown())
            assertTrue(SendbirdChat.reconnect())
            idleUntil { shown().contains("running late") }
            assertEquals(listOf("who's in?", "running late"), shown())
        } finally {
            // the chat as it was: Kabir out of the group and not the chat's user, the config without chat, the chat SDK
            // uninitialised (it is process-wide), the frames running
            SendbirdChat.connect(kabir, "token") { _, _ -> }
            GroupChannel.getChannel("route_sunday_league") { channel, _ -> channel?.leave { } }
            ShadowChoreographer.setPaused(false)
            if (userId.isEmpty()) storage.remove("sb_user_id") else storage.setString("sb_user_id", userId)
            storage.remove("sb_user_token")
            storage.setChatPushTokenRegistered(false)
            storage.setClientConfigData(config)
            SendbirdChat::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        }
    }

    /** Zoya's chat user id: the app's user id, a number, as the block sheet reads it. */
    private val ZOYA = "72011"

    /**
     * The DM window as React opens it (the DM's route "DMChatWindow" with its channel), loaded for Kabir, who chats
     * with Zoya; afterwards the chat as it was.
     */
    private fun inDmWindow(dm: String, steps: (ReactHomeActivity, OneToOneChatWindowFragment) -> Unit) {
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        SendbirdChat.connect("kabir", "token") { _, _ -> }
        GroupChannel.createChannel(GroupChannelCreateParams().apply {
            setCustomType("DM"); name = "zoya"; channelUrl = dm; userIds = listOf("kabir", ZOYA)
        }) { _, _ -> }
        val storage = DataHolderFactory.getInstance().provider.getDevice().getStorageProvider().getStorage()
        val userId = storage.getString("sb_user_id", "")
        storage.setString("sb_user_id", "kabir")
        val config = storage.getClientConfigData()
        storage.setClientConfigData("""{"can_sendbird_SDKInitialised": true}""")
        try {
            val screen = ReactScreenFragment()
            home.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
            nativeView(screen, NativeChatWindowViewGroupManager(ReactApplicationContext(home)), "DMChatWindow",
                mapOf("groupId" to dm, "screen" to "chat_list"))
            val window = screen.childFragmentManager.findFragmentByTag("DMChatWindow") as OneToOneChatWindowFragment
            val presenter = window.getChatWindowPresenter()
            // also the first page: its load refills the message list, so what a test sends must come after it
            idleUntil { presenter.chatChannel != null && presenter.user != null && !presenter.isInitialLoading }
            assertEquals(dm, presenter.chatChannel!!.channelUrl)
            // the DM window's binding (o.OneToOneChatBindingImpl) binds its page on a frame, which the
            // paused frames don't give: the test runs it
            window.rootBinding.executePendingBindings()
            steps(home, window)
        } finally {
            SendbirdChat.connect("kabir", "token") { _, _ -> }
            GroupChannel.getChannel(dm) { channel, _ -> channel?.leave { } }
            ShadowChoreographer.setPaused(false)
            if (userId.isEmpty()) storage.remove("sb_user_id") else storage.setString("sb_user_id", userId)
            storage.setClientConfigData(config)
            SendbirdChat::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        }
    }

    @Test
    fun aDmRouteOpensTheDmWindowWhoseInputBarSendsToTheDm() = inDmWindow("dm_kabir_zoya") { _, window ->
        val presenter = window.getChatWindowPresenter()
        // the DM window's layout: its messages and its input bar, whose send lands in the DM
        assertNotNull(window.getChatMessageRecyclerView())
        assertTrue(window.rootBinding is o.OneToOneChatBindingImpl)
        window.getInputChatMessageView()!!.setText("good luck today")
        window.requireView().findViewById<View>(R.id.send_message_button)!!.performClick()
        var inChannel = emptyList<String?>()
        idleUntil {
            inChannel = presenter.chatChannel!!.fetchInitialMessages(true, false).blockingFirst().map { it.message }
            inChannel.contains("good luck today")
        }
        assertTrue(inChannel.toString(), inChannel.contains("good luck today"))

        // Zoya types in the DM, and Kabir too: his window's typing line shows her typing
        GroupChannel.getChannel("dm_kabir_zoya") { channel, _ ->
            SendbirdChat.connect(ZOYA, "token") { _, _ -> }
            channel!!.startTyping()
            SendbirdChat.connect("kabir", "token") { _, _ -> }
            channel.startTyping()
        }
        idleUntil { !presenter.chatWindowVM.typingIndicatorText.isNullOrEmpty() }
        assertTrue(!presenter.chatWindowVM.typingIndicatorText.isNullOrEmpty())

        // the menu's block item: the block sheet on Zoya
        val dmPresenter = presenter as OneToOneChatWindowPresenter
        dmPresenter.getMenuItems(dmPresenter.oneToOneChatChannel!!, null)
            .single { it.id == OneToOneChatWindowPresenter.BLOCK }.onClick()
        idleUntil { window.childFragmentManager.findFragmentByTag("block_user") != null }
        val sheet = window.childFragmentManager.findFragmentByTag("block_user") as BlockUserBottomSheet
        assertEquals(72011, (sheet.flowState as BlockUserBottomSheetFlowState).userId)
    }

    /**
     * An image picked in the DM window opens the edit screen (EditImageActivity, CHAT_SHARE_CROP_IMAGE) on it with
     * the typed text; its crop opens the crop screen (CropImageActivity), whose cropped image replaces the picked one;
     * its send hands the image and the message back to the window, which sends the image to the DM; a tap on the
     * sent image asks React for the full-screen image's route.
     */
    @Test
    fun anImagePickedInTheDmWindowIsEditedAndSentToTheDm() = inDmWindow("dm_kabir_zoya_images") { home, window ->
        val presenter = window.getChatWindowPresenter()
        val picked = File(home.cacheDir, "pick.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        window.getInputChatMessageView()!!.setText(" from the stands ")
        window.onActivityResult(101, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(EditImageActivity::class.java.name, opened.intent.component!!.className)
        val edit = Robolectric.buildActivity(EditImageActivity::class.java, opened.intent).setup().get()
        idle()
        val editScreen = edit.supportFragmentManager.findFragmentByTag("ChatShareCropImage") as EditChatImageFragment
        editScreen.rootBinding.executePendingBindings()
        assertEquals("from the stands", editScreen.requireView().findViewById<EditText>(R.id.message)!!.text.toString())
        // its crop: the crop screen on the image, whose crop comes back as the image to send
        (editScreen.rootBinding as FragmentEditImageBinding).crop.performClick()
        val cropping = shadowOf(edit).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropping.intent).setup().get()
        idle()
        crop.findViewById<View>(R.id.crop)!!.performClick()
        idleUntil { crop.isFinishing }
        shadowOf(edit).receiveResult(cropping.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        idle()
        assertEquals(File(crop.cacheDir, "cropImage.png").absolutePath, (editScreen.getPresenter() as EditImageChatPresenter).getImagePath())
        editScreen.requireView().findViewById<View>(R.id.saveButton)!!.performClick()
        idleUntil { edit.isFinishing }
        assertTrue(edit.isFinishing)

        shadowOf(home).receiveResult(opened.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        var sent: FileMessage? = null
        idleUntil {
            sent = presenter.chatChannel!!.fetchInitialMessages(true, false).blockingFirst()
                .firstNotNullOfOrNull { it.sendbirdBaseMessage as? FileMessage }
            sent != null
        }
        assertEquals("FILE_IMAGE", sent!!.customType)
        assertEquals("Image", sent!!.name)

        // a tap on the sent image in the window: the window asks React for the full-screen image's route with
        // the image's flow state (JS opens its screen through the bridge's startFlow: Dream11ReactBridgeTest)
        var fullImage: FlowState? = null
        val events = presenter.onCreateView { if (it is ChatNavigationEvent && it.id == 11) fullImage = it.flowState }
        idleUntil { presenter.chatWindowVM.messages.getSections().flatMap { it.messages }.any { it.shareImageUrl.isNotEmpty() } }
        val image = presenter.chatWindowVM.messages.getSections().flatMap { it.messages }.first { it.shareImageUrl.isNotEmpty() }
        image.imageViewLongPressListener.onMessageSingleClicked(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
        events.dispose()
        assertEquals(FlowStates.FULL_SCREEN_IMAGE, fullImage!!.flowState)
        assertEquals(image.shareImageUrl, fullImage!!.getString("imagePath"))
    }
}
