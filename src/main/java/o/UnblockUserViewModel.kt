/*
 * Drives an unblock-user confirmation sheet: it reads the target's user id, guid, source and team
 * name from flowState and hands them to a TextViewModel with itself as the action handler. It then
 * reacts to three choices. Cancel, confirm and unblock-and-follow each post the close event with
 * ACTION_ID and log a ConfirmationPopup event. The last two also start a socialFeature call whose
 * outcome goes to statusCallback, observed on mainThread(). The close event is posted right after
 * subscribing, so results arrive after the sheet has been asked to close.
 */
package o

import app.SocialChatViewModel
import app.EventProperty
import app.TaskRunner
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState

class UnblockUserViewModel(
    val socialFeature: SocialChatViewModel,
    private val statusCallback: UnblockStatusCallback?
) : BasePresenter<Any?>(), TextViewModel.InstrumentAction {

    companion object {
        /**
         * Id carried by every BottomSheetViewEvent this class posts, always with a null payload.
         */
        val ACTION_ID: Int = 1

        /** The sheet's name for the event that closes it. */
        fun actionCode(): Int = ACTION_ID
    }

    /**
     * Builds a fresh TextViewModel on each call, from flowState as it is at that moment.
     */
    override fun initializeVM(): Any {
        return createPopup()
    }

    fun createPopup(): TextViewModel {
        return TextViewModel(userId, guid, teamName, this)
    }

    /**
     * Cancel choice: closes the sheet without any socialFeature call.
     */
    override fun InstrumentAction() {
        postViewEvent(BottomSheetViewEvent(ACTION_ID, null))
        trackAction("cancel")
    }

    /**
     * Unblocks using the given userId together with the guid from flowState; errors go to
     * onFailure instead of being thrown.
     */
    override fun Instrument(userId: Int) {
        compositeDisposable.add(
            socialFeature.unblockUser(userId, guid)
                .observeOn(mainThread())
                .subscribeOn(io())
                .subscribe({
                    onUserUnBlockedSuccess(it)
                }, {
                    onFailure(it)
                })
        )
        postViewEvent(BottomSheetViewEvent(ACTION_ID, null))
        trackAction("yes")
    }

    /**
     * Unlike the confirm (Instrument), this takes a guid only; the user id read from flowState is used for
     * tracking alone.
     */
    override fun values(userGuid: String) {
        compositeDisposable.add(
            socialFeature.unblockAndFollowUser(userGuid)
                .observeOn(mainThread())
                .subscribeOn(io())
                .subscribe({
                    onUserUnBlockedAndFollowSuccess(it)
                }, {
                    onFailure(it)
                })
        )
        postViewEvent(BottomSheetViewEvent(ACTION_ID, null))
        trackAction("UnblockAndFollow")
    }

    /**
     * Reports the result like a plain unblock, then logs the follow outcome.
     */
    private fun onUserUnBlockedAndFollowSuccess(unblockUserResult: FollowFollowerAction) {
        onUserUnBlockedSuccess(unblockUserResult)
        trackFollowOutcome()
    }

    /**
     * A null message reaches the callback as an empty string; with no callback, nothing is
     * reported.
     */
    fun onUserUnBlockedSuccess(unblockUserResult: FollowFollowerAction) {
        statusCallback?.onStatusChanged(unblockUserResult.status)
        statusCallback?.onMessage(unblockUserResult.message ?: "")
    }

    fun onFailure(throwable: Throwable) {
        statusCallback?.onError(socialFeature.mapError(throwable))
    }

    /**
     * Each getter casts flowState anew and throws if it is not an UnBlockUserBottomSheetFlowState.
     */
    val userId: Int
        get() = (flowState as UnBlockUserBottomSheetFlowState).userId

    val guid: String
        get() = (flowState as UnBlockUserBottomSheetFlowState).gUid

    val source: String
        get() = (flowState as UnBlockUserBottomSheetFlowState).source

    val teamName: String
        get() = (flowState as UnBlockUserBottomSheetFlowState).teamName

    private fun trackFollowOutcome() {
        TaskRunner.runBlock {
            val followLabel = SocialHelper.getLabel(SocialHelper.ConnectionStatus.FOLLOW)
            // Case-sensitive match; either branch logs the BLOCK status value with the other
            // user's id and the source.
            if (followLabel.equals("UnfollowButtonClicked", ignoreCase = false)) {
                socialFeature.trackEvent(
                    SocialEvent.ConnectionStatusChanged(
                        ConnectionStatusProperty(MyConnectionStatus.BLOCK.rawValue),
                        OtherUserIdProperty(userId),
                        type = EventProperty.Source(source)
                    )
                )
            } else {
                socialFeature.trackEvent(
                    NewEvents(followLabel)
                        .addProperty("connectionStatus", MyConnectionStatus.BLOCK.rawValue)
                        .addProperty("source", source)
                        .addProperty("other_user_id", userId)
                )
            }
        }
    }

    /**
     * selection is "cancel", "yes" or "UnblockAndFollow", one for each of the three actions.
     */
    fun trackAction(selection: String) {
        TaskRunner.runBlock {
            val newEvents = NewEvents("ConfirmationPopup")
            newEvents.addProperty("other_user_id", userId)
            newEvents.addProperty("selection", selection)
            newEvents.addProperty("source", source)
            newEvents.addProperty("confirmation_type", "unblock_user")
            socialFeature.trackEvent(newEvents)
        }
    }
}
