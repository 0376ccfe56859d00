/*
 * Drives a confirm-to-block bottom sheet. It reads the target user id, guid, team name and source
 * from the flow state, which must be a BlockUserBottomSheetFlowState or the casts throw.
 * Confirming shows progress and runs the block request on the IO scheduler, with results handled
 * on the main scheduler. Success and failure both hide progress, post the dismiss event and report
 * to the optional listener. Confirm and cancel each queue a tracking event through TaskRunner.
 */
package app

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import common.ViewEvent
import o.BasePresenter

class BlockUserBottomSheetPresenter(
    val socialFeature: SocialChatViewModel,
    private val listener: BlockUserListener?
) : BasePresenter<BlockUserBottomSheetVM>(), BlockUserBottomSheetVM.ActionHandler {

    companion object {
        /**
         * Used as the id of the dismiss ViewEvent posted on cancel, success and failure.
         */
        val PROGRESS_ID: Int = 1

        /** The sheet's name for the event that dismisses it. */
        fun dismissActionId(): Int = PROGRESS_ID
    }

    override fun initializeVM(): BlockUserBottomSheetVM {
        val vm = buildViewModel()
        return vm
    }
    fun buildViewModel(): BlockUserBottomSheetVM {
        return BlockUserBottomSheetVM(
            getUserId(),
            getTeamName(),
            this
        )
    }

    fun getUserId(): Int {
        // The cast throws ClassCastException if flowState is any other type, and the other getters
        // share this precondition.
        return (this.flowState as BlockUserBottomSheetFlowState).userId
    }

    override fun onBlockConfirmed(userId: Int) {
        showHideProgressBar(true)
        blockUser(userId,getGuid())
        trackSelection("yes")
    }

    override fun onCancel() {
        postViewEvent(ViewEvent(PROGRESS_ID, null))
        trackSelection("cancel")

    }
   /**
    * The subscription goes into the presenter's composite disposable, and both callbacks run on
    * the main scheduler.
    */
   fun blockUser(userId: Int,guid : String?) {
        (this.getCompositeDisposable()).add(this.socialFeature.blockUser(userId, guid).subscribeOn(IoSchedulerProvider.ioScheduler()).observeOn(MainSchedulerProvider.mainScheduler()).subscribe(this::onUserBlockedSuccess, this::onUserBlockedFailure))
    }

    fun
            onUserBlockedSuccess(data: BlockMutation.Data) {
        showHideProgressBar(false)
        postViewEvent(ViewEvent(PROGRESS_ID, null))
        // When blockV2 is null the sheet is still dismissed, but the listener hears nothing.
        data.blockV2?.let { blockV2 ->
            this.listener?.onConnectionStatusUpdate(blockV2.status)
            this.listener?.onSuccess(blockV2.message)
        }
    }

   fun onUserBlockedFailure(t: Throwable) {
        showHideProgressBar(false)
        postViewEvent(ViewEvent(PROGRESS_ID, null))
        // The throwable is first turned into the listener's error form by socialFeature.mapError.
        this.listener?.let { data ->
            data.onError(this.socialFeature.mapError(t))
        }
    }

    fun getGuid(): String {
        return (this.flowState as BlockUserBottomSheetFlowState).gUid
    }

    fun getSource(): String {
        return (this.flowState as BlockUserBottomSheetFlowState).source
    }

    fun getTeamName(): String {
        return (this.flowState as BlockUserBottomSheetFlowState).teamName
    }

  fun trackSelection(action:String?) {
        TaskRunner.execute {
             // A null action is sent as an empty string, and the user id is sent as its decimal
             // string.
             socialFeature.trackEvent( BlockUserActionEvent(
                 UserIdProperty(this.getUserId().toString()), UserActionProperty(action  ?: ""), EventProperty.Source(getSource()) ) )
        }
    }




}
