/*
 * Shows a paginated chat list built from a MergeAdapter and reacts to events sent by its
 * presenter. The presenter is created lazily with a listener that opens URLs and forwards flow
 * operations to the activity, and it observes the fragment lifecycle. When the first non-null page
 * view model arrives, the list is assembled from carousel, banner and chat item adapters. Events
 * later insert or remove empty-state and suggested-people sections. Start and stop switch the
 * empty-state animation and restore the top scroll position, and onDestroyView drops every adapter
 * and view reference.
 */
package com.app.dream11.chat.chatlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.social.ui.PopupMenuBottomSheet
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import common.PopupMenuItem
import common.ReactCallbackKey
import common.ReactCallbackRegistry
import o.BindingAdapter
import o.ChatListAdapter
import o.ChatListBinding
import o.ChatListEvent
import o.FlowOperation
import o.FlowOperationListener
import o.ItemBinder
import o.MergeAdapter
import o.Keep
import o.ReactMapConverter
import com.app.dream11Pro.R

class ChatListFragment : BaseFragmentMVP<ChatListVM>() {

    /**
     * Handed to the presenter. Opening a URL reads the "url" extra and opens it in "webview" mode.
     * Nothing happens when the hosting activity is not a ReactHomeActivity.
     */
    private val myPromotionViewListener = object : FlowOperationListener {
        override fun performFlowOperation(flowState: FlowState) {
            val activity = getBaseActivity() as? ReactHomeActivity
            activity?.openUrl(
                flowState.getString("url"),
                "WEBVIEW".lowercase()
            )
        }

        override fun performFlowOperationForResult(flowState: FlowState): FlowOperation<FlowStateResult> {
            // Result-returning operations go straight to the base activity, with no cast check.
            return baseActivity.performFlowOperationForResult(flowState)
        }
    }

    /**
     * Built on first access, so getPresenter, the lifecycle observer registration and the menu all
     * use the same instance.
     */
    private val chatListPresenter by lazy {
        Keep.getInstance().createChatListPresenter(
            myPromotionViewListener
        )
    }

    override fun getPresenter(): ChatListPresenter {
        return chatListPresenter
    }

    /**
     * Given to the recycler view's pagination setup once the merged adapter is attached.
     */
    private val PAGINATION_THRESHOLD = 2
    private var popupMenuBottomSheet: PopupMenuBottomSheet<PopupMenuItem>? = null
    private var viewBinding: ChatListBinding? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set in onStop from the first visible position, so that onStart can return the list to the
     * top.
     */
    private var isScrolledTopTop: Boolean = false
    private var suggestedPeopleAdapter: BindingAdapter<ChatListSuggestedPeopleVM>? = null

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_chat_list
    }

    override fun postViewCreated(
        restarted: Boolean,
        savedInstanceState: Bundle?
    ) {
        setTitle(getString(R.string.chat_list_title))
        // Paired with removeObserver in onDestroyView, so each created view adds exactly one
        // registration.
        lifecycle.addObserver(chatListPresenter)
    }

    override fun postPresenterStart() {
        super.postPresenterStart()
        // Paired with unsubscribeForRealtimeUpdates in onDestroyView.
        presenter.subscribeForRealtimeUpdates()
    }

    fun onNewGroupInviteFlowState(state: FlowState) {
        presenter.onNewGroupInviteFlowState(state)
    }

    private var mainAdapter: MergeAdapter? = null
    private var emptyStateAdapter: BindingAdapter<ChatEmptyStateVM>? = null
    private var emptyStateView: View? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the empty-state animation only while that section is still in the merged adapter,
        // before the references below are cleared.
        emptyStateAdapter?.let { adapter ->
            if (mainAdapter?.contains(adapter) == true) {
                if (emptyStateView is Dream11PagerAnimationView) {
                    (emptyStateView as? Dream11PagerAnimationView)?.reset()
                }
            }
        }
        presenter.unsubscribeForRealtimeUpdates()
        lifecycle.removeObserver(chatListPresenter)
        // Clearing the adapters matters beyond memory: with a fresh view the recycler adapter is
        // null again, which lets onPageVMUpdate rebuild the list.
        mainAdapter = null
        layoutManager = null
        popupMenuBottomSheet = null
        suggestedPeopleAdapter = null
        emptyStateAdapter = null
        emptyStateView = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_chat_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Re-evaluated on every menu preparation, so the info item follows the presenter's current
        // DM setting.
        menu.findItem(butterknife.R.id.info)?.isVisible = chatListPresenter.isDMEnabled()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // For example, if position 0 was first visible when the screen stopped, the list scrolls
        // back to 0 on the next start.
        if (isScrolledTopTop) {
            scrollToTop()
        }
        emptyStateAdapter?.let { adapter ->
            if (mainAdapter?.contains(adapter) == true) {
                presenter.setAnimationActive(true)
            }
        }
        // Only for deeplinked entries. It registers a callback under the back-press key that
        // refreshes the chat list when invoked.
        if (flowState.getExtra("isFromChatWindowDeeplink") == true) {
            ReactCallbackRegistry.register(
                ReactCallbackKey("CHAT_WINDOW_BACK_PRESS"),
                PromiseImpl(Callback {
                    chatListPresenter.refreshChatlist()
                }, null)
            )
        }
    }

    fun disconnectSenbird() {
        chatListPresenter.onScreenStopped()
    }

    fun refreshPage() {
        chatListPresenter.onScreenStarted()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Together with shouldShowChatNotification returning false for any
        // group, no chat notifications remain while this screen is shown.
        ChatNotificationHelper.clearNotifications(baseActivity)
    }

    override fun shouldShowChatNotification(groupId: String): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A safe cast: if the root binding is another type, viewBinding stays null and every
        // recycler operation becomes a no-op.
        viewBinding = rootBinding as? ChatListBinding
        setHasOptionsMenu(true)
    }

    override fun onStop() {
        super.onStop()
        emptyStateAdapter?.let { adapter ->
            if (mainAdapter?.contains(adapter) == true) {
                presenter.setAnimationActive(false)
            }
        }
        isScrolledTopTop = isScrolledTop()
    }

    /**
     * False when no layout manager exists yet, because null == 0 is false.
     */
    private fun isScrolledTop() = layoutManager?.findFirstVisibleItemPosition() == 0

    private fun scrollToTop() {
        try {
            // Any exception from scrolling is printed and swallowed.
            viewBinding?.recyclerView?.scrollToPosition(0)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onPageVMUpdate(pageVM: ChatListVM?) {
        // The variable is rebound on every update, including null. The adapter block below runs
        // only once per view.
        rootBinding.setVariable(5, pageVM)
        // Merged order is: carousel at 0, banner at 1, chat items after them. The empty state is
        // later inserted at index 2, and suggested people are appended at the end.
        if (pageVM != null && viewBinding?.recyclerView?.adapter == null) {
            layoutManager = LinearLayoutManager(baseActivity)
            viewBinding?.recyclerView?.layoutManager = layoutManager
            val itemAdapter = ChatListAdapter<Any>()
            itemAdapter.setChats(pageVM.chatListLiveVM.chatList)
            itemAdapter.setItemBinding(pageVM.itemBinding)
            // The empty-state and suggested-people adapters are created here but only added to the
            // merged adapter when events ask for them.
            emptyStateAdapter =
                BindingAdapter<ChatEmptyStateVM>(R.layout.adapter_chat_empty_state, pageVM.emptyStateVM)
            suggestedPeopleAdapter =
                BindingAdapter<ChatListSuggestedPeopleVM>(
                    R.layout.adapter_chat_list_suggested_people,
                    pageVM.suggestedPeopleVM
                )
            mainAdapter = MergeAdapter()
            mainAdapter?.add(
                BindingAdapter(
                    R.layout.adapter_pending_request_carousal,
                    pageVM.pendingRequestCarousalVM
                )
            )
            mainAdapter?.add(
                BindingAdapter(
                    R.layout.adapter_chat_list_banner,
                    pageVM.promotionBannerVM
                )
            )
            mainAdapter?.add(itemAdapter)
            mainAdapter?.let {
                viewBinding?.recyclerView?.setPaginatedAdapter(it, pageVM.paginationVM)
                viewBinding?.recyclerView?.setPaginationThreshold(PAGINATION_THRESHOLD)
            }
        }
    }

    override fun onDataViewEvent(viewEvent: Any?) {
        super.onDataViewEvent(viewEvent)
        // Flow states are handled by onFlowStateChange and never reach the event switch.
        if (viewEvent is FlowState) {
            onFlowStateChange(viewEvent)
            return
        }

        if (viewEvent !is ChatListEvent) return
        val event = viewEvent

        when (event.type) {
            1 -> {
                // Scrolls only when the first visible position is 0 or 1, so a user who has
                // scrolled further down keeps their place.
                if (isScrolledTop() || layoutManager?.findFirstVisibleItemPosition() == 1) {
                    scrollToTop()
                }
            }

            2 -> {
                // Types 2 and 7 expect a Boolean payload; any other payload is ignored.
                val show = event.data as? Boolean
                show?.let {
                    handleEmptyStateVisibility(it)
                }
            }

            3 -> {
                popupMenuBottomSheet?.dismiss()
            }

            // Opens a new bottom sheet with the given items. Type 3 dismisses the sheet most
            // recently shown.
            6 -> {
                val items = event.data as? List<PopupMenuItem>
                items?.let {
                    showPopupMenuBottomSheet(it)
                }
            }

            7 -> {
                val show = event.data as? Boolean
                show?.let {
                    handleSuggestedPeopleVisibility(it)
                }
            }

            // Types 8 and 9 convert the flow state's extras into a React map and push the group or
            // DM chat window route. Type 10 passes its map unchanged to the user picker.
            8 -> {
                val flowState = event.data as? FlowState
                flowState?.let {
                    (activity as? ReactHomeActivity)?.openRoute(
                        ReactMapConverter.convert(it.extras),
                        ReactRoute.GroupChatWindow.name,
                        FlipNavigate.PUSH
                    )
                }
            }

            9 -> {
                val flowState = event.data as? FlowState
                flowState?.let {
                    (activity as? ReactHomeActivity)?.openRoute(
                        ReactMapConverter.convert(it.extras),
                        ReactRoute.DMChatWindow.name,
                        FlipNavigate.PUSH
                    )
                }
            }

            10 -> {
                val route = event.data as? Map<String, Any>
                route?.let {
                    (activity as? ReactHomeActivity)?.openRoute(
                        it,
                        ReactRoute.UserPicker.name,
                        FlipNavigate.PUSH
                    )
                }
            }
        }
    }

    private fun handleEmptyStateVisibility(show: Boolean) {
        if (show) {
            emptyStateAdapter?.let { adapter ->
                if (mainAdapter?.contains(adapter) == false) {
                    // Index 2 places the empty state after the carousel and banner adapters and
                    // ahead of the chat items.
                    mainAdapter?.addAt(adapter, 2)
                    // Reads the view holder at position 2. If no holder is laid out yet,
                    // emptyStateView stays null and the animation start is skipped.
                    emptyStateView = viewBinding?.recyclerView?.findViewHolderForAdapterPosition(2)?.itemView
                    if (emptyStateView is Dream11PagerAnimationView) {
                        (emptyStateView as? Dream11PagerAnimationView)?.start()
                    }
                    // Keeps the presenter's animation flag in step with the toggling done in
                    // onStart and onStop.
                    presenter.setAnimationActive(true)
                }
            }
        } else {
            emptyStateAdapter?.let { adapter ->
                if (mainAdapter?.contains(adapter) == true) {
                    // Removal happens first, then the animation is stopped and reset. The
                    // reference is then cleared so onDestroyView does not reset a detached view.
                    mainAdapter?.remove(adapter)
                    presenter.setAnimationActive(false)
                    if (emptyStateView is Dream11PagerAnimationView) {
                        (emptyStateView as? Dream11PagerAnimationView)?.stop()
                        (emptyStateView as? Dream11PagerAnimationView)?.reset()
                    }
                    emptyStateView = null
                }
            }
        }
    }

    /**
     * The contains checks keep at most one copy. Adding appends after the chat items.
     */
    private fun handleSuggestedPeopleVisibility(show: Boolean) {
        if (show) {
            suggestedPeopleAdapter?.let { adapter ->
                if (mainAdapter?.contains(adapter) == false) {
                    mainAdapter?.add(adapter)
                }
            }
        } else {
            suggestedPeopleAdapter?.let { adapter ->
                if (mainAdapter?.contains(adapter) == true) {
                    mainAdapter?.remove(adapter)
                }
            }
        }
    }

    private fun showPopupMenuBottomSheet(list: List<PopupMenuItem>) {
        // A new sheet is built on each call and replaces the previous reference.
        popupMenuBottomSheet = PopupMenuBottomSheet<PopupMenuItem>().apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.GroupJoinBottomSheetStyle)
        }
        popupMenuBottomSheet?.setItems(
            list,
            ItemBinder.create { itemBinding, _, _ -> itemBinding.setVariable(49, R.layout.adapter_item_option_menu_bottom_sheet) }
        )
        // Shown on the activity's fragment manager, so the sheet can outlive this view. onDestroy
        // dismisses it.
        popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, "group_list_fab_action_dialog")
    }

    override fun onDestroy() {
        popupMenuBottomSheet?.let {
            if (it.isAdded) {
                // isAdded skips sheets that were never shown or are already gone. Allowing state
                // loss avoids failing when state has already been saved.
                it.dismissAllowingStateLoss()
            }
        }
        super.onDestroy()
    }
}
