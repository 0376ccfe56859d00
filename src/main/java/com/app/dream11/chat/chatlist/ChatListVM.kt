/*
 * Serves as the data-binding model of a chat list screen: it builds child models for the live
 * channel list, pending-request carousel, suggested people, promotion banner and empty state, and
 * routes their callbacks to one ChatListHandler. The live list reports its size through
 * onListUpdate, which passes it to chatListSize, the carousel and the suggested-people model.
 * Loading, error, empty and add-button states are derived from chatListSize, isLoading and
 * hasError with RxJava combineLatest and map. Every handler call is null-safe, so a null handler
 * drops the event.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.ui.databinding.RxObservableField
import common.RecommendedProfileCallback
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.ApiError
import o.ItemsChangedListener
import io.reactivex.Observable
import common.PagerAnimationViewModel as PagerAnimation
import o.PendingRequestCallback
import o.ResourceProvider
import com.app.dream11Pro.R

class ChatListVM(
        val handler: ChatListHandler?,
        val resourceProvider: ResourceProvider,
        val paginationListener: PaginationRecyclerView.PaginationListener?,
        val channelEventObservable: () -> Observable<ChannelData>,
        val shouldShowH2HBand: Boolean,
        val shouldShowBanners: Boolean,
        val listener: ItemsChangedListener,
        val scrollDuration: Long = 0,
        val shouldShowGLBand: Boolean) :
        BaseObservable() {

    interface ChatListHandler {
        fun listScrollToTop()
        fun onPullToRefresh()
        fun onRetryClicked()
        fun progressBarVisibility(visibility: Boolean)
        fun showErrorMessage(errorResponse: ApiError)
        fun showWarningMessage(errorResponse: String)
        fun onCreateGroupRequested()
        fun showFABOptionPopup()
        fun showHideEmptyState(shouldShow: Boolean)
        fun showSuggestedPeople(shouldShow: Boolean)
        fun onPageSelected(position: Int)
        fun onStartDMRequested()
        fun onGroupItemClicked(item: ChatListItemVM)
    }

    var isEmptyStateToBeShown = false
    /**
     * Source for the derived state fields built in init; also mirrored into suggestedPeopleVM by
     * onListUpdate.
     */
    val chatListSize = RxObservableField<Int>(0)
    val suggestPeopleVisibilityThreshold = 5

    /**
     * The size is stored before isEmptyStateToBeShown is read, since that flag is computed from
     * chatListSize inside the error-state mapper.
     */
    fun onListUpdate(size: Int) {
        chatListSize.set(size)
        pendingRequestCarousalVM.chatListFilled.set(size > 0)

        handler?.showHideEmptyState(isEmptyStateToBeShown)
        suggestedPeopleVM.chatListSize.set(size)
        // Suggestions stay visible up to the threshold: a size of 3 shows them, a size of 6 hides
        // them.
        handler?.showSuggestedPeople(size <= suggestPeopleVisibilityThreshold)
    }

    /**
     * Adapts the live list's callbacks to this model: clicks and scroll requests go straight to
     * handler, and size changes go through onListUpdate.
     */
    private val chatListListHandler = object : ChatListLiveVM.ChatListLiveHandler {
        override fun onItemClicked(item: ChatListItemVM) {
            handler?.onGroupItemClicked(item)
        }

        override fun onListUpdate(size: Int) {
            this@ChatListVM.onListUpdate(size)
        }

        override fun listScrollToTop() {
            handler?.listScrollToTop()
        }
    }
    /**
     * Receives the channel event source as a factory function and leaves calling it to the live
     * list.
     */
    val chatListLiveVM = ChatListLiveVM(channelEventObservable, resourceProvider, shouldShowH2HBand, shouldShowGLBand, chatListListHandler)

    private val pagerAnimationHandler = object : PagerAnimation.PageChangeListener {
        override fun onPageSelected(position: Int) {
            handler?.onPageSelected(position)
        }
    }
    /**
     * Turns empty-state button clicks into create-group and start-DM requests on handler.
     */
    private val emptyStateHandler = object : ChatEmptyStateVM.IChatEmptyStateHandler {
        override fun onCreateGroupClicked() {
            handler?.onCreateGroupRequested()
        }

        override fun onStartDMClicked() {
            handler?.onStartDMRequested()
        }
    }


    // BR variable id of the item and R.layout.adapter_chat_list_item
    var itemBinding: ItemBinding<ChatListItemVM> = ItemBinding.of<ChatListItemVM>(41, R.layout.adapter_chat_list_item)
    val hasError = RxObservableField<Boolean>(false)
    val isLoading = RxObservableField<Boolean>(true)
    val isPaginationEnabled = androidx.databinding.ObservableBoolean(false)
    val isLoadingStateToBeShown: RxObservableField<Boolean>
    val isErrorStateToBeShown: RxObservableField<Boolean>
    val isAddGroupButtonToBeShown: RxObservableField<Boolean>

    init {
        // True only while the list is empty and still loading; for example, size 0 and loading
        // true gives true, and size 2 and loading true gives false.
        isLoadingStateToBeShown = RxObservableField(Observable.combineLatest(chatListSize.asObservable(), isLoading
                .asObservable()) { chatListSizeValue: Int, isLoading: Boolean ->
                    chatListSizeValue == 0 && isLoading
                })
        // Also records whether the empty state applies: no items, not loading and no error
        isErrorStateToBeShown = RxObservableField(Observable.combineLatest(chatListSize.asObservable(), isLoading
                .asObservable(), hasError.asObservable()) { chatListSizeValue: Int, isLoading: Boolean,
                                                            hasError: Boolean ->
            isEmptyStateToBeShown = chatListSizeValue == 0 && !isLoading && !hasError
            // With size 0 and loading false, hasError true shows the error state, while hasError
            // false sets the empty-state flag instead, so both are never true together.
            chatListSizeValue == 0 && !isLoading && hasError
        })

        // The add-group button appears once at least one item is present.
        isAddGroupButtonToBeShown = RxObservableField(chatListSize.asObservable().map { chatListSize ->
            chatListSize > 0
        })


    }

    val emptyStateVM = ChatEmptyStateVM(emptyStateHandler, pagerAnimationHandler)


    /**
     * Changes to the pager animation are ignored unless the empty state is currently marked as
     * shown.
     */
    fun setAnimationActive(isActive: Boolean) {
        if (isEmptyStateToBeShown)
            emptyStateVM.pagerAnimationVM.animationActive.set(isActive)
    }


    val showSwipeToRefresh = ObservableBoolean(false)


    fun onRetryClick() {
        handler?.onRetryClicked()
    }

    /**
     * Exposed as a lambda so that a binding can invoke it without a reference to handler.
     */
    val pullToRefresh: () -> Unit = {
        handler?.onPullToRefresh()
    }


    var paginationVM: PaginationVM = PaginationVM()


    /**
     * Forwards progress and error reports from the pending-request carousel to handler.
     */
    val pendingRequestCallback = object : PendingRequestCallback {
        override fun showHideProgressBar(visibility: Boolean) {
            handler?.progressBarVisibility(visibility)
        }

        override fun showErrorMessage(message: ApiError) {
            handler?.showErrorMessage(message)
        }


    }


    /**
     * Its chatListFilled flag is updated by onListUpdate whenever the list size changes.
     */
    val pendingRequestCarousalVM = PendingRequestCarousalVM(pendingRequestCallback)

    /**
     * Builds the banner from the constructor's shouldShowBanners, listener and scrollDuration.
     */
    val promotionBannerVM: ChatListBannerVM = ChatListBannerVM(shouldShowBanners, listener, scrollDuration)

    /**
     * Only warnings reach handler; onError and onSuccess do nothing.
     */
    val recommendedProfileCallback = object : RecommendedProfileCallback {
        override fun showWarningMessage(message: String) {
            handler?.showWarningMessage(message)
        }

        override fun onError(error: ApiError) {

        }

        override fun onSuccess(message: String) {

        }

    }

    val suggestedPeopleVM = ChatListSuggestedPeopleVM(recommendedProfileCallback)

    /**
     * Used for the floating action button: it asks handler to show the option popup.
     */
    val chatListFABClicked: () -> Unit = {
        handler?.showFABOptionPopup()
    }
}
