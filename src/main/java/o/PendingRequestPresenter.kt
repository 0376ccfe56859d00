package o

import analytics.ChatEventSender
import analytics.TrackingExecutor
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.model.ErrorMessage
import app.SocialChatViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The pending chat requests' carousel (and its bar and icon forms): how many requests wait (the
 * server's count) and the requests themselves (the user's DM invitations in the chat), five at most.
 * A tap on a request opens its chat, its reject asks first (a yes declines it on the server and takes
 * it off), and "view all" opens the request centre.
 */
class PendingRequestPresenter(
    private val chatFeature: IChatFeature,
    private val socialFeature: SocialChatViewModel,
    private val resourceProvider: ResourceProvider
) : CustomViewBasePresenter<RequestCenterCarouselVM>() {

    private var data: PendingRequestData? = null

    /**
     * The loads and answers of the requests. The list recycles its rows, which detaches the component
     * (and ends the presenter's own subscriptions) while they are in flight; these finish into the
     * view model, which the row shows again once it is attached.
     */
    private val requests = CompositeDisposable()
    private var load: Disposable? = null

    private val itemHandler = object : RequestCenterItemVM.RequestHandler {
        override fun onRequestClicked(channelUrl: String) {
            postViewEvent(FlowResultEvent(OPEN_CHAT, OneToOneChatFlowState(channelUrl, false, data?.source ?: "")))
        }

        override fun onRequestAcceptClicked(item: RequestCenterItemVM) = onRequestClicked(item.group.channelUrl)

        override fun onRequestRejectClicked(item: RequestCenterItemVM) {
            postViewEvent(ItemActionEvent(CONFIRM_REJECT, item))
        }
    }

    override fun initializeVM(): RequestCenterCarouselVM =
        RequestCenterCarouselVM(object : RequestCenterCarouselVM.Callback {
            override fun invoke() {
                postViewEvent(FlowResultEvent(OPEN_REQUEST_CENTER, data?.source ?: ""))
            }
        }, resourceProvider)

    /** The screen's callbacks; the first data loads the requests. */
    fun setData(data: PendingRequestData) {
        val first = this.data == null
        this.data = data
        if (first) refresh()
    }

    /** Whether the chat list under the carousel holds any chat (the carousel looks the same either way). */
    private var chatListFilled = false

    fun setChatListFilled(filled: Boolean) {
        chatListFilled = filled
    }

    /** Loads the count and the requests again. */
    fun refresh() {
        val vm = pageVM ?: return
        vm.isLoading.set(true)
        val query = GroupListQuery(chatFeature.getChatRequestListQuery(), chatFeature.getSendBirdDataExtractor())
        load?.dispose()
        load = Observable.zip(
                socialFeature.getMessageRequestCount().map { it.messageRequestCount ?: 0 }.subscribeOn(Schedulers.io()),
                // as every chat load of the app: the chat is connected first (the list disconnects after its own load)
                chatFeature.connectChat().flatMap { query.fetchGroupList() }.subscribeOn(Schedulers.io())
            ) { count, channels -> count to channels.chatChannelList }
                .doFinally { query.dispose() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (count, channels) ->
                    vm.isLoading.set(false)
                    vm.itemCount.set(count)
                    vm.setItems(ArrayList(channels.mapIndexed { index, channel ->
                        RequestCenterItemVM(channel, itemHandler, index = index)
                    }))
                }, {
                    // A failed load leaves the carousel as it was (hidden until requests are known).
                    vm.isLoading.set(false)
                })
    }

    /** The user said yes to rejecting [item]'s request: it is declined on the server and leaves the carousel. */
    fun acceptRequest(item: RequestCenterItemVM) {
        val channel = item.group
        respond(channel.channelUrl, "yes")
        val callback = data?.callback
        requests.add(
            // the server names the sender by his guid, as the DM window has it from his information
            socialFeature.getOpponentInformation(opponentId(channel).toIntOrNull() ?: 0)
                .flatMap { socialFeature.setBlockStatus(channel.channelUrl, it.user?.userGuid.orEmpty()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { callback?.showHideProgressBar(true) }
                .doFinally { callback?.showHideProgressBar(false) }
                .subscribe({ pageVM?.removeItem(item) }, {
                    callback?.showErrorMessage(ErrorMessage.createFromErrorModel(socialFeature.mapError(it)))
                })
        )
    }

    /** Tracks the user's answer to the reject confirmation of a request's channel. */
    fun respond(channelUrl: String, selectedValue: String) {
        TrackingExecutor.execute {
            ChatEventSender.trackConfirmationPopUp(socialFeature, selectedValue, null, data?.source ?: "",
                null, null, null, null, channelUrl, null, null, null, null, "reject_message")
        }
    }

    private fun opponentId(channel: IChatChannel): String =
        (channel as? IOneToOneChatChannel)?.opponent?.userId ?: ""

    companion object {
        const val CONFIRM_REJECT = 1
        const val OPEN_CHAT = 2
        const val OPEN_REQUEST_CENTER = 3
    }
}
