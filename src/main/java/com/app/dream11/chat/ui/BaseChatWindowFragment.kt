/*
 * Base screen for a chat window. It turns the presenter's view model into a message list, with one
 * child adapter per date section plus an empty-state row, and keeps that list at the bottom as
 * messages arrive. Events from the presenter reach onDataViewEvent as numbered SynchronousResult
 * or ChatNavigationEvent objects. Each one scrolls the list, opens a bottom sheet or keyboard, or
 * pushes a React screen through ReactHomeActivity. A long press on a message opens an ActionMode
 * whose buttons call back into the presenter. Picked images and GIFs go through crop or selection
 * sheets and end as presenter send calls. chatWindowPresenter is set in getPresenter, and the list
 * objects are created the first time onPageVMUpdate runs.
 */
package com.app.dream11.chat.ui

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.chat.ChatSpacingItemDecoration
import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.SocialController
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.MessageLongClickOptions
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheet
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.rncjhelper.ContestJoinNavUtils
import com.app.dream11.chat.rncjhelper.RNCJHelperParams
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.newhome.PlayStoreAppUpdateManager
import com.app.dream11.react.NativeFrameLayout
import com.app.dream11.social.ui.PopupMenuBottomSheet
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.ui.Giphy
import common.AdapterComposer
import common.AppExtensions
import common.BaseAdapterBindingCallback
import common.BaseRecyclerAdapter
import common.ContestRouteHelper
import o.BasePresenter
import o.ErrorHandler as ErrorMessageHelper
import common.IBaseMenu
import common.ILabeledMenu
import common.ImageUtils
import common.ItemListAdapter
import common.ItemViewBinder
import common.LeagueJoinProgressable
import common.PhotoPickerBuilder
import common.ReactCallbackKey
import common.ReactCallbackRegistry
import common.SectionItem
import common.SectionedAdapter
import common.SimpleDataAdapter
import o.AppUtils as SoftInputHelper
import common.SynchronousResult
import droidninja.filepicker.utils.Orientation
import java.io.File
import java.io.Serializable
import java.util.Locale

/**
 * Subclasses supply the presenter, the list, the reaction overlay and the input view. Any of the
 * three views may be null, and then the steps that use it are skipped.
 */
abstract class BaseChatWindowFragment<T : IChattableVM> : BaseFragmentMVP<T>(), ActionMode.Callback, IGroupJoinListener {
    /**
     * Holds the object that getChatWindowPresenter returns, stored when getPresenter runs. It is
     * null before that, and every use goes through a safe call.
     */
    @JvmField
    internal var chatWindowPresenter: BaseChatWindowPresenter<T>? = null
    /**
     * Created once, when onPageVMUpdate first finds the list without an adapter. It holds one
     * child adapter per message section, followed by the empty-state adapter.
     */
    private var chatAdapter: SectionedAdapter<SectionItem<ChatMessageSectionKey, ChatMessageVM>>? = null
    private var emptyAdapter: BaseRecyclerAdapter<BaseChatWindowVM>? = null
    /**
     * Non-null only while the long-press action mode is open. scrollToBottom(body) checks it so
     * that new messages don't pull the list while a message is selected.
     */
    private var mode: ActionMode? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Written in onStop and read once in onStart, so a list that was at the bottom when hidden
     * returns to the bottom when shown again.
     */
    private var isScrolledToBottom: Boolean = false
    /**
     * Set just before the action mode starts, because onCreateActionMode reads it to pick the
     * visible buttons.
     */
    private var longClickOptions: MessageLongClickOptions? = null
    /**
     * Built only when handleAppUpdate first takes the in-app update path. The completion callback
     * is empty.
     */
    private val playStoreAppUpdateManager by lazy {
        PlayStoreAppUpdateManager(baseActivity) {}
    }
    /**
     * Limits the pre-API-30 photo picker to a single photo.
     */
    private val IMAGE_COUNT = 1
    /**
     * Shared by both gallery paths in openGallery, and matched again in onActivityResult.
     */
    private val RC_PICK_IMAGE = 101

    var leagueJoinProgressable: LeagueJoinProgressable? = null

    /**
     * Initialised only when the presenter reports a channel other than one-to-one with canned
     * text. The action-mode callbacks check isInitialized before touching it.
     */
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * Divided by the screen density to give the smooth-scroll speed. At 420 dpi that is 100 / 420
     * ≈ 0.24 ms per pixel.
     */
    private val MILLISECONDS_PER_INCH = 100f

    /**
     * Used both to show the popup sheet and, in event 22, to check whether that sheet is still in
     * the fragment manager.
     */
    private val POPUP_BOTTOM_SHEET_DIALOG_TAG = "message_actions_dialog"
    private var gifBottomSheet: BaseBottomSheetFragment<GifBottomSheetVM>? = null
    private var reactionBottomSheet: ChatReactionViewAllBottomSheet? = null

    private var popupMenuBottomSheet: PopupMenuBottomSheet<IBaseMenu>? = null
    private var isMessageReactionIxtelinEventSent: Boolean = false
    /**
     * Reset to true after every action mode ends. It becomes false when an action button is
     * clicked, or when event 1002 arrives without a literal true body.
     */
    var shouldSendReactionDismissedEvent: Boolean = true
    /**
     * Key under which the contest-join params are stored in the flow state's extras.
     */
    private val CONTESTJOINNATIVEPARAMS = "contestJoinNativeParams"
    /**
     * Layout ids of the contest card, mock contest card, league card, text message and date rows.
     */
    val nonSupportedItemsForTooltip = arrayListOf(
        R.layout.item_chat_contest_card,
        R.layout.item_chat_mock_contest_card,
        R.layout.item_chat_league_card,
        R.layout.item_chat_text_message,
        R.layout.message_date_text
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The superclass inflates the view and binds it. Everything below works on the returned
        // view.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The join progress dialog can't be dismissed by the user. It is hidden only through
        // leagueJoinProgressable.hide.
        leagueJoinProgressable = LeagueJoinProgressable(baseActivity)
        leagueJoinProgressable?.setCancelable(false)
        // Enables size animation from the start, which matches the watcher's rule for an input
        // that is still empty.
        addTransition()

        val editTextInput = view?.findViewById<EditText>(R.id.et_input_message)
        // Only afterTextChanged does work. The first typed character turns the input bar's change
        // animation off, and clearing the text turns it back on.
        editTextInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // the input bar animates size changes only while the input is empty
                if (p0 != null) {
                    if (p0.isEmpty()) addTransition() else removeTransition()
                }
            }
        })
        // Giphy is configured again on every view creation, with the key held by a new
        // SocialController.
        SocialController().let {
            Giphy.configure(requireContext(), it.giphyConfigKey, true)
        }
        return view
    }

    /**
     * When the fragment sits inside a NativeFrameLayout, the React floating-button placeholder in
     * that parent is hidden.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? NativeFrameLayout)?.findViewById<FrameLayout>(R.id.rN_fabPlaceholder)?.visibility = View.GONE
    }

    /**
     * Enables CHANGING on the input bar container's LayoutTransition, and does nothing if it is
     * already enabled. It needs the container to carry a LayoutTransition, and it does nothing
     * when the view or container is absent.
     */
    fun addTransition() {
        view?.findViewById<ViewGroup>(R.id.cl_input_bar_container)?.let {
            val layoutTransition: LayoutTransition = it.layoutTransition
            if (!layoutTransition.isTransitionTypeEnabled(LayoutTransition.CHANGING))
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    /**
     * Mirror of addTransition. It disables CHANGING only if it is currently enabled.
     */
    fun removeTransition() {
        view?.findViewById<ViewGroup>(R.id.cl_input_bar_container)?.let {
            val layoutTransition: LayoutTransition = it.layoutTransition
            if (layoutTransition.isTransitionTypeEnabled(LayoutTransition.CHANGING))
                layoutTransition.disableTransitionType(LayoutTransition.CHANGING)
        }
    }

    /**
     * bindVM runs on every update. The list setup below runs only while the list has no adapter,
     * so later updates don't rebuild the layout manager, decoration, swipe helper or adapters.
     */
    override fun onPageVMUpdate(pageVM: T) {
        bindVM(pageVM)
        val baseChatWindowVM = pageVM.baseChatWindowVM

        getChatMessageRecyclerView()?.let {
            if (it.adapter == null) {
                layoutManager = LinearLayoutManager(baseActivity)
                // Removing the item animator makes inserted and changed messages appear without
                // animation.
                it.itemAnimator = null
                // Rows are laid out from the bottom, so a short conversation sits against the
                // input bar as a chat does.
                layoutManager?.stackFromEnd = true
                val verticalSpacing = resources.getDimensionPixelOffset(R.dimen.chat_divider_separator_vertical_spacing_1)
                val horizontalSpacing = resources.getDimensionPixelOffset(R.dimen.chat_divider_separator_horizontal_spacing)
                it.addItemDecoration(ChatSpacingItemDecoration(verticalSpacing, horizontalSpacing))
                it.layoutManager = layoutManager

                chatWindowPresenter?.let { m ->
                    if (!m.isOneToOneChannelWithCannedText()) {
                        // The presenter must also implement IIMessageSwipeHandler. Otherwise this
                        // cast throws when the list is first set up for such a channel.
                        val callback = GroupChatSwipeController(requireContext(), m as GroupChatSwipeController.IMessageSwipeHandler)
                        touchHelper = ItemTouchHelper(callback)
                        touchHelper.attachToRecyclerView(it)
                    }
                }

                // The sections are pushed first and the empty-state adapter is appended after
                // them, so the empty row follows all message sections.
                chatAdapter = SectionedAdapter(adapterBindingCallback)
                emptyAdapter = BaseRecyclerAdapter(R.layout.item_chat_empty, baseChatWindowVM)
                chatAdapter?.pushAll(baseChatWindowVM.listOfSections())
                // Keeps up to 10 off-screen rows bound, so short scrolls back and forth reuse them
                // without rebinding.
                it.setItemViewCacheSize(10)
                chatAdapter?.addViewModel(emptyAdapter!!)
                it.adapter = chatAdapter
            }
        }
    }

    /**
     * Restores the bottom position recorded in onStop. The flag is cleared so that a later start
     * does not scroll again unless the next stop records it.
     */
    override fun onStart() {
        super.onStart()
        if (isScrolledToBottom) {
            scrollToBottom()
            isScrolledToBottom = false
        }
    }

    /**
     * Finishing the mode runs onDestroyActionMode before the scroll position is recorded and the
     * presenter is stopped.
     */
    override fun onStop() {
        super.onStop()
        mode?.finish()
        SoftInputHelper.hideKeyboardFromActivity(baseActivity)
        isScrolledToBottom = isScrolledToBottom()
        chatWindowPresenter?.onStop()
    }

    /**
     * Compares the last row that is even partly visible with the last adapter index. With 30 rows
     * and row 29 visible it returns true. An empty list returns true as well, because both sides
     * are −1. It returns false when the layout manager or adapter hasn't been created.
     */
    fun isScrolledToBottom(): Boolean {
        with(layoutManager) {
            val adapter = chatAdapter
            if (this != null && adapter != null)
                if (findLastVisibleItemPosition() == adapter.itemCount - 1) {
                    return true
                }
        }
        return false
    }

    /**
     * Asks the subclass for its presenter on every call and keeps that result in
     * chatWindowPresenter before handing it to the superclass.
     */
    override fun getPresenter(): BasePresenter<T> {
        return getChatWindowPresenter().also { chatWindowPresenter = it } as BasePresenter<T>
    }

    abstract fun bindVM(pageVM: T)

    /**
     * Jumps without animation to adapter.count − 1. It does nothing before onPageVMUpdate has
     * created the adapter.
     */
    fun scrollToBottom() {
        val adapter = chatAdapter
        if (adapter != null) {
            layoutManager?.scrollToPosition(adapter.count - 1)
        }
    }

    abstract fun getChatMessageRecyclerView() : RecyclerView?

    abstract fun getReactionOverlayView() : View?

    abstract fun getInputChatMessageView(): CustomEditTextView?

    private val adapterBindingCallback =
        object : BaseAdapterBindingCallback<SectionItem<ChatMessageSectionKey, ChatMessageVM>> {
            // SectionedAdapter calls this for every pushed section to get that section's child
            // adapter.
            override fun getAdapter(section: SectionItem<ChatMessageSectionKey, ChatMessageVM>): BaseAdapter {
                return getAdapterForSection(section)
            }
        }

    /**
     * Builds the child adapter for one date section. The messages go into an ItemListAdapter that
     * uses the presenter's item binding, if there is one. The composer wraps that adapter and then
     * adds a date row made from the section key's sectionDate.
     */
    fun getAdapterForSection(sectionItem: SectionItem<ChatMessageSectionKey, ChatMessageVM>): BaseAdapter {
        val sectionAdapter = ItemListAdapter<ChatMessageVM>()
        sectionAdapter.setItems(sectionItem.getItems())
        chatWindowPresenter?.itemBinding()?.let {
            sectionAdapter.setItemBinding(it)
        }
        val composer = AdapterComposer(sectionAdapter)
        composer.addViewModel(SimpleDataAdapter(R.layout.message_date_text, sectionItem.getKey().sectionDate))
        return composer
    }

    abstract fun getChatWindowPresenter(): BaseChatWindowPresenter<T>

    private fun getDefaultItemAnimator(): DefaultItemAnimator {
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.supportsChangeAnimations = false
        return itemAnimator
    }

    /**
     * A null channel URL, or a missing presenter, means the notification is shown. Otherwise the
     * presenter decides for that URL.
     */
    override fun shouldShowChatNotification(channelUrl: String?): Boolean {
        return channelUrl?.let { chatWindowPresenter?.shouldShowNotification(it) } ?: true
    }

    /**
     * From API 30 the system chooser picks any image and returns a content URI. Below that, the
     * photo picker returns file paths, limited to one portrait photo with no camera. Both results
     * come back through onActivityResult under RC_PICK_IMAGE.
     */
    private fun openGallery() {
        SoftInputHelper.hideKeyboardFromActivity(baseActivity)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(Intent.createChooser(intent, "PROFILE_PIC"), RC_PICK_IMAGE)
        } else {
            PhotoPickerBuilder.getInstance().setMaxCount(IMAGE_COUNT)
                .setActivityTheme(R.style.CustomActivityTheme)
                .setOrientation(Orientation.PORTRAIT_ONLY)
                .enableCameraSupport(false)
                .pickPhoto(this, RC_PICK_IMAGE)
        }
    }

    /**
     * One key per message, so replies for different reports never share a registry entry.
     */
    private fun getReportAbuseCallback(messageId: String): String {
        return "REPORT_ABUSE_CALLBACK_$messageId"
    }

    /**
     * Handles two kinds of event. SynchronousResult ids drive list, keyboard, sheet and web
     * actions, and ChatNavigationEvent ids open React screens. Ids not listed, and objects of any
     * other type, are ignored.
     */
    override fun onDataViewEvent(eventResponse: Any?) {
        if (eventResponse is SynchronousResult<*>) {
            when (eventResponse.getId()) {
                // The body is either Boolean true, which forces a jump to the bottom, or an Int
                // count of new rows, which scrolls only if the list was already at the bottom.
                1 ->
                    scrollToBottom(eventResponse.getBody())
                2 -> {
                    openGallery()
                }
                // Only a Boolean body reaches the adapter's scrolling flag. Anything else is
                // dropped.
                3 ->
                    with(eventResponse.getBody() as? Boolean) {
                        this?.also {
                            chatAdapter?.setScrolling(it)
                        }
                    }

                8 ->
                    baseActivity.onBackPressed()

                10 ->
                    with(eventResponse.getBody() as? List<IBaseMenu>) {
                        // The list cast is unchecked, so element types are not verified here. A
                        // body that is not a List is ignored.
                        this?.let { list -> showPopupMenuBottomSheet(list) }
                    }

                11 ->
                    popupMenuBottomSheet?.dismiss()

                // This cast has no fallback. A body that is not an IMessage throws.
                19 ->
                    showReportAbuseAlert(eventResponse.getBody() as IMessage)

                21 ->
                    with(eventResponse.getBody() as? Int) {
                        // Scrolls only when the body is an Int. See scrollListToPosition for the
                        // visibility check.
                        this?.let { scrollListToPosition(this) }
                    }
                20 -> {
                    SoftInputHelper.showAlertDialog(
                        activity,
                        getString(R.string.payment_failed),
                        eventResponse.getBody().toString()
                    )
                }
                31 ->
                    SoftInputHelper.hideKeyboardFromActivity(baseActivity)
                // If the popup sheet is still registered under its tag, the keyboard request waits
                // 500 ms so that it follows the sheet's dismissal. Otherwise the keyboard is shown
                // at once. Exceptions are only printed.
                22 -> {
                    try {
                        val popupMenuDialogTag = baseActivity.supportFragmentManager.findFragmentByTag(POPUP_BOTTOM_SHEET_DIALOG_TAG)
                        if (popupMenuDialogTag != null) {
                            getInputChatMessageView()?.postDelayed({
                                showKeyboard()
                            }, 500)

                        }
                        else {
                            showKeyboard()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Posted so that the jump to the first row happens after any pending layout pass.
                26 -> getChatMessageRecyclerView()?.post {
                    layoutManager?.scrollToPosition(0)
                }

                29 ->
                    with(eventResponse.getBody() as? ChatContestCard) {
                        this?.let { joinContest(chatContestCard = this) }
                    }

                30 -> {
                    showGIFBottomSheet()
                }
                33 -> {
                    chatWindowPresenter?.updateJoinedContests()
                }
                37 -> {
                    with(eventResponse.getBody() as? List<ILabeledMenu>) {
                        this?.let { showPopupMenuBottomSheetWithLabel(list = this) }
                    }
                }
                38 -> {
                    with(eventResponse.getBody() as? String) {
                        this?.let {
                            // The React screen is told whether it was opened from a group or a
                            // direct chat.
                            val source = if (chatWindowPresenter?.isGroupChannel() == true) "group_chat_window" else "dm_chat_window"
                            val nativeData = mapOf(
                                "groupId" to it,
                                "type" to "KNOW_MORE",
                                "source" to source
                            )
                            (baseActivity as? ReactHomeActivity)?.pushReactScreen(nativeData, ReactRoute.KnowMoreBottomSheet.name, FlipNavigate.PUSH)
                        }
                    }
                }
                // A body that is not a String leaves the ErrorModel message null.
                203 ->
                    ErrorMessageHelper.getInstance().showError(rootView, ErrorModel(eventResponse.getBody() as? String))

                205 ->
                    with(eventResponse.getBody() as? String) {
                        // The URL is opened only when the body is a String.
                        if (this != null) {
                            (baseActivity as? ReactHomeActivity)?.pushWebView(this, "WEBVIEW".lowercase(Locale.ROOT))
                        }
                    }
                39 -> {
                    with(eventResponse.getBody() as? String) {
                        this?.let {
                            val source = if (chatWindowPresenter?.isGroupChannel() == true) "group_chat_window" else "dm_chat_window"
                            val map = mapOf(
                                "groupId" to it,
                                "source" to source
                            )
                            (baseActivity as? ReactHomeActivity)?.pushReactScreen(map, ReactRoute.TourPicker.name, FlipNavigate.PUSH)
                        }
                    }
                }
                1001 ->
                    with(eventResponse.getBody() as? MessageLongClickOptions) {
                        if (this != null) {
                            showReactionPopUp(this)
                        }
                    }
                1002 -> {
                    // Only a body that is Boolean true keeps the dismissed event. Finishing the
                    // mode then runs onDestroyActionMode, which reads this flag and resets it.
                    shouldSendReactionDismissedEvent = eventResponse.getBody() is Boolean && eventResponse.getBody() == true
                    mode?.finish()
                }
                1003 -> {
                    with(eventResponse.getBody() as? ChatReactionViewAllBottomSheetFlowState) {
                        this?.let {
                            showReactionBottomSheet(it)
                        }
                    }
                }
                1004 -> {
                    with(eventResponse.getBody() as? RNJoinFeatureUpdate) {
                        this?.let {
                            // The joined-contest data is refreshed only after a successful React
                            // join. Failures change nothing here.
                            if(it.isSuccess) {
                                chatWindowPresenter?.updateJoinedContests()
                                chatWindowPresenter?.updateCurrentContestJoinedCardData()
                            }
                        }
                    }
                }
            }
        }
        else if (eventResponse is ChatNavigationEvent) {
            // Each branch fills an extras map from the event's flow state and pushes the matching
            // React route. Ids not listed are ignored.
            when (eventResponse.id) {
                0 -> {
                    val extras = hashMapOf<String, Serializable>()
                    // The helper fills extras and returns the route. A null route opens nothing.
                    // This branch uses openReactScreen rather than pushReactScreen.
                    ContestNavUtils.getLeagueDetailsRoute(eventResponse.flowState, extras)?.let {
                        (baseActivity as? ReactHomeActivity)?.openReactScreen(extras, it.name)
                    }
                }
                6 -> {
                    val extras = hashMapOf<String, Serializable>()
                    val route = ContestNavUtils.getMatchPickerParams(extras, eventResponse.flowState)
                    (baseActivity as? ReactHomeActivity)?.pushReactScreen(extras, route.name, FlipNavigate.PUSH)
                }
                8 -> {
                    val extras = hashMapOf<String, Any>()
                    val route = ReactRoute.PrivateContest
                    ContestRouteHelper.addFlowStateParams(eventResponse.flowState, extras)
                    // Marks the private-contest screen as opened from a group chat.
                    extras["contestCreationType"] = "GROUP_CHAT"
                    (baseActivity as? ReactHomeActivity)?.pushReactScreen(extras, route.name, FlipNavigate.PUSH)
                }
                9 -> {

                    val keys = hashMapOf<String, Any>()
                    val route = ContestRouteHelper.getRouteAndParamsForTopHeaderForwardClick(keys, eventResponse.flowState, true)
                    (baseActivity as? ReactHomeActivity)?.pushReactScreen(keys, route.name, FlipNavigate.PUSH)
                }
                10 -> {
                    // The extras are copied into a mutable map before being passed on.
                    val extras = eventResponse.flowState.getExtras().toMutableMap()
                    handleAppUpdate(extras)
                }
                11 -> {
                    val extras = eventResponse.flowState.getExtras().toMutableMap()
                    // Tells the full-screen image screen that it was opened from chat.
                    extras["isFromChat"] = true
                    (baseActivity as? ReactHomeActivity)?.pushReactScreen(extras, ReactRoute.FullScreenImage.name, FlipNavigate.PUSH)
                }
                12 -> {
                    val extras = hashMapOf<String, Any>()
                    val route = ContestRouteHelper.getWhatsappInviteParams(eventResponse.flowState, extras)
                    (baseActivity as? ReactHomeActivity)?.pushReactScreen(extras, route.name, FlipNavigate.PUSH)
                }
                14 -> {
                    (baseActivity as? ReactHomeActivity)?.pushReactScreen(
                        mapOf("url" to eventResponse.flowState.getString("url")),
                        ReactRoute.RNWebView.name,
                        FlipNavigate.PUSH
                    )
                }
            }
        }
    }

    /**
     * Hides the keyboard, then runs the in-app update flow when the flag is on. Otherwise it
     * pushes the React update screen, so the extras are used only on that path.
     */
    private fun handleAppUpdate(extras: Map<String, Serializable>) {
        SoftInputHelper.hideKeyboardFromActivity(context)
        if (SoftInputHelper.isInAppUpdateEnabled) {
            playStoreAppUpdateManager.startUpdateFlow()
        } else {
            (baseActivity as? ReactHomeActivity)?.pushReactScreen(extras, ReactRoute.AppUpdate.name, FlipNavigate.PUSH)
        }
    }

    private fun showReportAbuseAlert(message: IMessage) {
        val isGroupChannel = chatWindowPresenter?.isGroupChannel() == true
        // The callback is registered before the screen is pushed, so the key already exists when
        // the report screen answers. The same key travels in nativeData below.
        val callBackKey = getReportAbuseCallback(message.getMessageId().toString())

        // the report screen answers through this callback key with the toast to show
        ReactCallbackRegistry.register(ReactCallbackKey(callBackKey), PromiseImpl({ args ->
            if (args.isNotEmpty()) {
                // Only the first argument is read, and only when it is a WritableNativeMap.
                // Missing title, message or toastType fields become empty strings.
                val map = args.first()
                val messageData = (map as? WritableNativeMap)
                if (messageData != null) {
                    val title = messageData.getString("title") ?: ""
                    val body = messageData.getString("message") ?: ""
                    val toastType = messageData.getString("toastType") ?: ""
                    // A "warning" toast uses the plain snackbar. Every other type uses the
                    // coloured one, with the flag set only for "success".
                    if (toastType == "warning")
                        SoftInputHelper.showSnackbar(activity, rootBinding.root, title, body)
                    else
                        SoftInputHelper.showColoredSnackbar(activity, rootBinding.root, title, body, toastType == "success")
                }
            }
        }, { }))

        // The entity depends on group versus direct channel. A missing sender id is sent as −1,
        // and a missing chat URL as an empty string.
        val nativeData = mapOf(
            "entity" to if (isGroupChannel) EntityType.MESSAGE_GROUP.rawValue else EntityType.MESSAGE_DM.rawValue,
            "channelUrl" to ((flowState as? BaseChatFlowState)?.getChatUrl() ?: ""),
            "messageId" to message.getMessageId().toString(),
            "userId" to (message.getSenderId()?.toInt() ?: -1),
            "callbackKey" to callBackKey
        )
        (baseActivity as? ReactHomeActivity)?.pushReactScreen(nativeData, ReactRoute.ReportAbuse.name, FlipNavigate.PUSH)
    }

    /**
     * Stores the options first, because startActionMode calls onCreateActionMode synchronously and
     * that method reads them.
     */
    private fun showReactionPopUp(longClickOptions: MessageLongClickOptions) {
        this.longClickOptions = longClickOptions
        this.requireView().startActionMode(this)
    }

    // Called when action mode is first created. The menu supplied will be used to generate action buttons for the action mode
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Kept so that onStop, onDestroyView and event 1002 can finish the mode.
        this.mode = mode
        // Blank title and subtitle leave only the action buttons in the bar.
        mode.title = ""
        mode.subtitle = ""
        mode.menuInflater.inflate(R.menu.menu_chat_reaction_view_all, menu)
        // Each button shows only when the options say so. Missing options hide all four.
        menu.findItem(R.id.action_reply)?.isVisible = longClickOptions?.getShouldShowReply() ?: false
        menu.findItem(R.id.action_copy)?.isVisible = longClickOptions?.getShouldShowCopy() ?: false
        menu.findItem(R.id.action_report)?.isVisible = longClickOptions?.getShouldShowReport() ?: false
        menu.findItem(R.id.action_useTeam)?.isVisible = longClickOptions?.getShouldShowUseTeam() ?: false
        // While a message is selected, the swipe helper's decoration is taken off the list.
        // onDestroyActionMode puts it back.
        getChatMessageRecyclerView()?.let { rv ->
            if (this@BaseChatWindowFragment::touchHelper.isInitialized) {
                rv.removeItemDecoration(touchHelper)
            }

        }
        return true
    }

    // Called to refresh an action mode's action menu whenever it is invalidated
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Returning false tells the framework the menu was not changed.
        return false
    }

    // Called to report a user click on an action button
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // A clicked action is not a dismissal, so onDestroyActionMode skips the dismissed event
        // this time.
        shouldSendReactionDismissedEvent = false
        when (item.itemId) {
            R.id.action_reply -> {
                chatWindowPresenter?.onActionModeReplyMessage()
            }
            R.id.action_copy -> {
                chatWindowPresenter?.onActionModeCopyMessage()
            }
            R.id.action_report -> {
                chatWindowPresenter?.onActionModeReportMessage()
            }
            R.id.action_useTeam -> {
                chatWindowPresenter?.onActionModeUseThisTeamClick()
            }
        }
        // Every click closes the mode. This runs onDestroyActionMode, which hides the overlay and
        // resets the flag and mode.
        mode.finish()
        return false
    }

    // Called when an action mode is about to be exited and destroyed
    override fun onDestroyActionMode(mode: ActionMode) {
        // Cleanup order matters: the dismissed event is sent only if the flag is still true, the
        // flag is then reset for the next mode, and mode is cleared so that auto-scroll resumes.
        getReactionOverlayView()?.visibility = View.GONE
        if (shouldSendReactionDismissedEvent) {
            chatWindowPresenter?.sendReactionOverlayDismissedEvent()
        }
        chatWindowPresenter?.onReactionPopUpDismiss()
        shouldSendReactionDismissedEvent = true
        this.mode = null
        getChatMessageRecyclerView()?.let { rv ->
            if (this@BaseChatWindowFragment::touchHelper.isInitialized) {
                // Re-adds the decoration removed in onCreateActionMode. It is skipped when the
                // helper was never created.
                rv.addItemDecoration(touchHelper)
            }

        }
    }

    /**
     * Acts only when the position is outside the fully visible range. With rows 10–18 fully
     * visible, position 4 first jumps to 4 and then smooth-scrolls with the custom scroller.
     * Position 12 does nothing.
     */
    private fun scrollListToPosition(position: Int) {
        layoutManager?.let { layoutManager ->
            if (position < layoutManager.findFirstCompletelyVisibleItemPosition() || position > layoutManager.findLastCompletelyVisibleItemPosition()) {
                // Stops any fling so that the jump is not overridden by scrolling already in
                // progress.
                getChatMessageRecyclerView()?.stopScroll()
                layoutManager.scrollToPosition(position)

                // Snaps the target to the top of the list, moves at a speed set by
                // MILLISECONDS_PER_INCH, and adjusts by the scroll_offset dimension.
                val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
                    protected override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }

                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                        // Throws if the framework passes null metrics, because of the non-null
                        // assertion.
                        return MILLISECONDS_PER_INCH / displayMetrics!!.densityDpi
                    }

                    // Always scrolls by the fixed offset instead of measuring the view
                    public override fun calculateDyToMakeVisible(view: View?, snapPreference: Int): Int {
                        return resources.getDimensionPixelOffset(R.dimen.scroll_offset)
                    }
                }

                smoothScroller.targetPosition = position

                // Posted so that the smooth scroll starts after the layout from the jump above.
                getChatMessageRecyclerView()?.let { rv->
                    rv.post { layoutManager.startSmoothScroll(smoothScroller) }

                }
            }
        }
    }

    /**
     * Does nothing before the adapter exists. Boolean true always jumps to the last row. An Int is
     * the number of rows just added, and the list follows only if it was at the bottom before they
     * arrived and no action mode is open.
     */
    private fun scrollToBottom(body: Any?) {
        val adapter = chatAdapter
        if (adapter != null) {
            if (body is Boolean && body) {
                getChatMessageRecyclerView()?.stopScroll()
                layoutManager?.scrollToPosition(adapter.count - 1)
            } else if (body is Int) {
                // Treated as 0 when there is no layout manager.
                val lastVisiblePosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                // With 20 rows after 2 new messages and row 17 as the last fully visible one, 17 +
                // 2 = 19 matches the last index, so the list follows. With row 15, it stays put.
                val isScrolledDown = layoutManager?.let { lastVisiblePosition + body == it.itemCount - 1 } ?: false
                if (isScrolledDown && mode == null) {
                    scrollToBottom()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears this channel's group notification whenever the window resumes, provided the flow
        // state is a chat flow state with a URL.
        with((flowState as? BaseChatFlowState)) {
            this?.getChatUrl()?.also {
                ChatNotificationHelper.clearGroupNotification(baseActivity, it)
            }
        }
    }

    private fun showPopupMenuBottomSheet(list: List<IBaseMenu>) {
        SoftInputHelper.hideKeyboardFromActivity(context)
        // A new sheet is made on every call and replaces the stored one. Event 11 dismisses
        // whichever sheet is stored.
        popupMenuBottomSheet = PopupMenuBottomSheet<IBaseMenu>()
        popupMenuBottomSheet?.setStyle(0, R.style.PopupMenuBottomSheetDialogTheme)
        // Each item is bound to item_popup_menu through the menu binding variable.
        popupMenuBottomSheet?.setAdapter(list, ItemViewBinder.of<IBaseMenu> { itemBinding, _, _ ->
            itemBinding.set(BR.menu, R.layout.item_popup_menu)
        })
        popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, POPUP_BOTTOM_SHEET_DIALOG_TAG)
    }

    private fun showPopupMenuBottomSheetWithLabel(list: List<ILabeledMenu>) {
        SoftInputHelper.hideKeyboardFromActivity(context)
        // Same flow as showPopupMenuBottomSheet, but with the group-join style and the labelled
        // item layout.
        popupMenuBottomSheet = PopupMenuBottomSheet<IBaseMenu>()
        popupMenuBottomSheet?.setStyle(0, R.style.GroupJoinBottomSheetStyle)
        popupMenuBottomSheet?.setAdapter(list, ItemViewBinder.of<IBaseMenu> { itemBinding, _, _ ->
            itemBinding.set(50, R.layout.item_popup_with_label_menu)
        })
        popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, POPUP_BOTTOM_SHEET_DIALOG_TAG)
    }


    /**
     * A missing invite code becomes an empty string. The source names the kind of chat the join
     * started from.
     */
    fun joinContest(chatContestCard: ChatContestCard) {
        val inviteCode = chatContestCard.match.contestCardMetaInfo.inviteCode ?: ""
        val source = if(chatWindowPresenter?.isGroupChannel() == true) "group_chat_window" else "dm_chat_window"
        chatContestCard.let { card ->
            triggerRNContestJoin(card, inviteCode, source)
        }
    }


    /**
     * Builds the positional join params from the card's match and contest metadata, this chat's
     * URL, the channel member count and type, and the current time in milliseconds as a string.
     * The invite code is trimmed before use.
     */
    private fun triggerRNContestJoin(card: ChatContestCard, invitCode: String, source: String) {
        val rnCJparams = RNCJHelperParams(
            false,
            false,
            card.match.tour.tourId,
            card.match.matchId,
            card.match.wlsSlug,
            System.currentTimeMillis().toString(),
            false,
            card.match.contestCardMetaInfo.id,
            ArrayList<Int>(),
            -1,
            card.match.contestCardMetaInfo.category ?: "",
            card.match.contestCardMetaInfo.isConfirmed,
            card.match.contestCardMetaInfo.isMultiEntry,
            card.match.contestCardMetaInfo.contestSize,
            card.match.contestCardMetaInfo.prizeAmount,
            card.match.contestCardMetaInfo.type ?: "",
            -1,
            false,
            false,
            -1,
            "",
            "",
            card.match.contestCardMetaInfo.entryFee,
            invitCode.trim(),
            source,
            source,
            (flowState as? BaseChatFlowState)?.getChatUrl() ?: "",
            "",
            "group_contest_card",
            false,
            source,
            "group_contest_card",
            true,
            true,
            chatWindowPresenter?.getChannelMemberCount() ?: 0,
            chatWindowPresenter?.getChannelType() ?: "",
            -1
        )
        // The helper converts the params into the form the React join screen expects.
        val params = ContestJoinNavUtils.getCJIParams(rnCJparams)
        // This flow state only carries the params. Its extras are copied into a mutable map for
        // the activity, and the method does nothing if the activity is not a ReactHomeActivity.
        val flowState = FlowState(FlowStates.RN_CONTEST_JOIN_HELPER).apply { putExtra(CONTESTJOINNATIVEPARAMS, params) }
        (activity as? ReactHomeActivity)?.openContestJoinHelper(flowState.getExtras().toMutableMap())
    }

    private fun hideDialog() {
        leagueJoinProgressable?.hide()
    }

    private fun showDialog() {
        leagueJoinProgressable?.show()
    }

    /**
     * Focuses the input, then calls the keyboard toggle only when the keyboard isn't already
     * visible.
     */
    fun showKeyboard() {
        getInputChatMessageView()?.requestFocus()
        if (!AppExtensions.isKeyboardVisible(baseActivity)) {
            SoftInputHelper.toggleKeyboard(baseActivity)
        }
    }

    /**
     * Only a successful result for RC_PICK_IMAGE is handled. API 30 and up pass the returned URI
     * as a string. Older versions take the first path in SELECTED_PHOTOS and continue only if
     * ImageUtils accepts that file as an image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RC_PICK_IMAGE) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val path = data?.data.toString()
                openCropImageFlowState(path)
            } else {
                val imagePathList =
                    if (data != null) data.extras?.getStringArrayList("SELECTED_PHOTOS") else null
                if (SoftInputHelper.isNotEmpty(imagePathList) && imagePathList != null) {
                    val imagePath = imagePathList[0]
                    if (imagePath != null && ImageUtils.isValidImage(File(imagePath))) {
                        openCropImageFlowState(imagePathList[0])
                    }
                }
            }
        }
    }

    /**
     * The trimmed input text travels with the image. The subscription lives in the presenter's
     * disposable. A failed result sends nothing, and errors are shown to the user.
     */
    private fun openCropImageFlowState(path: String) {
        // The crop screen gets the picked path under image_path.
        val flowState = CropShareImageFlowState().apply {
            putExtra("image_path", path)
        }
        // Without an input view, no message extra is added.
        getInputChatMessageView()?.let {
            val message = it.text?.trim()
            flowState.putExtra("message", message.toString())
        }
        chatWindowPresenter?.let {
            // If the presenter or its disposable is null, the flow is never started, because the
            // safe call skips evaluating its argument. On success, the cropped path and message
            // are read from the result, and a missing path is sent as an empty string.
            it.presenterDisposable?.add(
                baseActivity.performFlowOperationForResult(flowState)
                    .subscribe({ result: FlowStateResult ->
                        if (result.isSuccess) {
                            val extPath = AppExtensions.getString(result, "image_path")
                            val message = AppExtensions.getString(result, "message")
                            chatWindowPresenter?.sendImageMessageToGroup(extPath.orEmpty(), message)
                        }
                    }, { throwable: Throwable ->
                        ErrorMessageHelper.getInstance().showError(rootView, ErrorModel(throwable.message))
                    })
            )
        }
    }


    private fun showGIFBottomSheet() {
        SoftInputHelper.hideKeyboardFromActivity(baseActivity)
        // keep an attached sheet unless its dialog exists and is hidden
        gifBottomSheet?.let {
            // The attached sheet is kept unless its dialog exists and is no longer showing.
            if (it.isAdded && it.dialog?.isShowing != false) return
        }
        // A new sheet is created with a listener that forwards the selection, media-type and
        // search events to the presenter.
        gifBottomSheet = GifBottomSheet().apply {
            this.mListener = object : IGifBottomSheetListener {
                override fun onItemSelect(media: Media) {
                    // Missing size data is sent as 0. The label is a string resource for gif,
                    // sticker or emoji, and any other type is labelled with an empty string.
                    val height = media.images.original?.height ?: 0
                    val width = media.images.original?.width ?: 0
                    val type = when (media.type?.name) {
                        MediaType.gif.name -> resources.getString(R.string.giphy_gif)
                        MediaType.sticker.name -> resources.getString(R.string.giphy_sticker)
                        MediaType.emoji.name -> resources.getString(R.string.giphy_emoji)
                        else -> ""
                    }
                    // A missing type name is sent as the gif name, and a missing URL as an empty
                    // string.
                    chatWindowPresenter?.sendGifMessage(
                        media.id, (media.type?.name ?: MediaType.gif.name), media.images.original?.gifUrl ?: "", width, height, type
                    )
                }

                override fun onMediaTypeSelected(mediaType: String) {
                    chatWindowPresenter?.sendMediaTypeSelectedEvent(mediaType)
                }

                override fun onMediaSearch(mediaType: String, searchType: String,  searchTag: String, gifSearchId: Int) {
                    chatWindowPresenter?.sendSearchTagSelectedEvent(mediaType, searchType, searchTag, gifSearchId)
                }
            }
        }
        // Shown with the child fragment manager, so the sheet belongs to this fragment.
        gifBottomSheet?.show(childFragmentManager, "chat_gif")
    }

    private fun showReactionBottomSheet(state: ChatReactionViewAllBottomSheetFlowState) {
        SoftInputHelper.hideKeyboardFromActivity(context)
        // Same guard as the GIF sheet: an attached sheet is kept unless its dialog exists and is
        // no longer showing.
        reactionBottomSheet?.let {
            if (it.isAdded && it.dialog?.isShowing != false) return
        }
        reactionBottomSheet = ChatReactionViewAllBottomSheet().apply {
            // The presenter is cast to IReactionBottomSheetListener. A presenter that doesn't
            // implement it makes this cast throw.
            setListener(chatWindowPresenter as IReactionBottomSheetListener?)
            setFlowState(state)
        }
        reactionBottomSheet?.show(childFragmentManager, "chat_reaction_bottom_sheet")
    }

    /**
     * Closes the action mode and any attached sheets before the view goes away.
     * dismissAllowingStateLoss is used so that the dismissal doesn't throw if the state has
     * already been saved. The progress bar is hidden before super runs.
     */
    override fun onDestroyView() {
        mode?.finish()
        chatWindowPresenter?.hideProgressBarIfVisible()
        if(reactionBottomSheet?.isAdded == true) {
            reactionBottomSheet?.dismissAllowingStateLoss()
        }
        if(gifBottomSheet?.isAdded == true) {
            gifBottomSheet?.dismissAllowingStateLoss()
        }
        showHideProgressBar(false)
        super.onDestroyView()
    }
    override fun onGroupJoin(flowState: GroupChatFlowState) {
        // Acts only when the joined group's URL differs from the current chat's. It then adopts
        // that flow state and tells React Native about the join.
        if (flowState.getChatUrl() != (this.flowState as? BaseChatFlowState)?.getChatUrl()) {
            setFlowState(flowState)
            (baseActivity as? ReactHomeActivity)?.triggerOnGroupJoinForReactNative(true, flowState.getChatUrl())
        }
    }
}
