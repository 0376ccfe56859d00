/*
 * Drives a follow/unfollow control for one profile menu entry and keeps its connection status in
 * step with the server. bind stores the ProfileMenu and copies its flag, status and message into
 * the view model; a tap arrives at onFollowStateChanged, which records a click event and then
 * either posts a view event or calls refreshStatus. refreshStatus shows the normalized status,
 * asks the social feature to act on the current status, and routes the reply to onConnectionData
 * or to the error lambda. Every method reads the shared menuData, so bind must run first or values
 * fall back to UNKNOWN, empty strings and -1. Tracking work is handed to TaskRunner.invokeBlock.
 */
package app

import analytics.SlotPosition
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.SocialHelper.ConnectionStatus
import o.AndroidMainScheduler
import o.StatusCallback
import o.requestStop

class FollowUnFollowPresenter(val socialFeature: SocialChatViewModel) : CustomViewBasePresenter<FollowUnFollowVM>(), FollowUnFollowVM.Listener {

    /**
     * Written only by bind and read by every other method; while null, tracking values fall back
     * to -1 or empty strings and the request to UNKNOWN.
     */
    var menuData: ProfileMenu? = null
        private set

    /**
     * Status changes are mapped through SocialHelper.getUserConnectionStatus and stored via
     * setStatus, so profile data and view model change together; messages and errors reach the
     * title listener only when one is attached.
     */
    val statusCallback = object : StatusCallback {
        override fun onStatusChanged(status: MyConnectionStatus?) {
            menuData?.titleListener
            setStatus(SocialHelper.getUserConnectionStatus(status))
        }

        override fun onMessage(message: String) {
            menuData?.titleListener?.showTitle(message)
        }

        override fun onError(error: ErrorResult) {
            menuData?.titleListener?.showError(error)
        }
    }

    override fun initializeVM(): FollowUnFollowVM = FollowUnFollowVM(this)

    fun bind(data: ProfileMenu) {
        // Stored before touching the view model so later callbacks see this menu; the view model
        // casts are null-safe, so a page without a view model simply skips those writes.
        menuData = data
        (getPageVM() as FollowUnFollowVM?)?.flag?.set(data.isEnabled)
        (getPageVM() as FollowUnFollowVM?)?.status?.set(data.profileData.connectionStatus)
        (getPageVM() as FollowUnFollowVM?)?.statusMessage = data.statusMessage ?: ""
    }

    /**
     * Tracking runs before the branch, so the click event is named from the status as it was
     * before any change.
     */
    override fun onFollowStateChanged(followUnFollowVM: FollowUnFollowVM) {
        trackConnectionAction()
        // FOLLOWING or BOTH posts event 1, BLOCK posts 3, BLOCKED_BY posts 4; any other status,
        // for example UNKNOWN, starts a request through refreshStatus.
        val status = followUnFollowVM.status.get()
        when {
            isFollowing(status) -> postViewEvent(PresenterEvent(1, null))
            status == ConnectionStatus.BLOCK -> postViewEvent(PresenterEvent(3, null))
            status == ConnectionStatus.BLOCKED_BY -> postViewEvent(PresenterEvent(4, null))
            else -> refreshStatus()
        }
    }

    fun refreshStatus() {
        val data = menuData
        // Shows the normalized current status in the view model before the request; a null status
        // leaves the view model as it is.
        publishStatus(data?.profileData?.connectionStatus)
        // With no profile data the request gets UNKNOWN and an empty user id; replies go to
        // onConnectionData and failures to the error lambda.
        socialFeature.followByStatus(
            data?.profileData?.connectionStatus ?: ConnectionStatus.UNKNOWN,
            data?.profileData?.userId ?: "",
        ).Instrument(requestStop.`$values`())
            .valueOf(AndroidMainScheduler.`$values`())
            .values({ onConnectionData(it) }, { error ->
                if (!isErrorIgnored(error)) {
                    // Errors not listed in isErrorIgnored record a failed event and put the stored
                    // status back into the view model, replacing what publishStatus showed.
                    handleError(error)
                } else {
                    // the current status still holds, so restore it from the profile data
                    menuData?.let { setStatus(it.profileData.connectionStatus) }
                }
                // In both branches the error is mapped by the social feature and shown on the
                // title listener, if one is attached.
                menuData?.titleListener?.showError(socialFeature.mapError(error))
            })
    }

    /**
     * Records the attempt as failed with the error message, then copies the stored status back
     * into the view model.
     */
    fun handleError(error: Throwable?) {
        trackUserEvent(false, error?.message)
        syncViewModelStatus()
    }

    /**
     * The reply's status, or null when there is no reply, goes through getUserConnectionStatus and
     * is stored; a success event is recorded in either case.
     */
    fun onConnectionData(data: ConnectionData?) {
        val socialConnection = SocialHelper.getUserConnectionStatus(data?.status)
        setStatus(socialConnection)
        if (menuData?.titleListener != null && data != null) {
            data.status
        }
        trackUserEvent(true, null)
    }

    /**
     * Keeps profile data and view model in step; the profile write is skipped when menuData is
     * null, while the view model still updates.
     */
    private fun setStatus(status: ConnectionStatus?) {
        menuData?.profileData?.connectionStatus = status
        (getPageVM() as FollowUnFollowVM?)?.status?.set(status)
    }

    /**
     * Two event names become typed events; every other name is sent as a generic NewEvents with
     * the same menu properties.
     */
    private fun trackConnectionAction() {
        TaskRunner.invokeBlock {
            val event = SocialHelper.getClickEventName(menuData?.profileData?.connectionStatus)
            if (event == "UnfollowButtonClicked") {
                socialFeature.trackEvent(
                    UnfollowEvent(
                        ConnectionStatusName(menuData?.profileData?.connectionStatus?.name ?: ""),
                        UserIdParam(menuData?.userId?.toLong() ?: -1L),
                        UserTypeParam(menuData?.userType?.rawValue ?: ""),
                        SlotPosition(menuData?.followerCount ?: -1),
                        UserNameParam(menuData?.userName ?: ""),
                    ),
                )
            } else if (event == "UnblockClicked") {
                TaskRunner.invokeBlock {
                    socialFeature.trackEvent(
                        UnblockEvent(
                            ConnectionStatusName(menuData?.profileData?.connectionStatus?.name ?: ""),
                            UserIdParam(menuData?.userId?.toLong() ?: -1L),
                            SlotPosition(menuData?.followerCount ?: -1),
                            UserNameParam(menuData?.userName ?: ""),
                        ),
                    )
                }
            } else {
                socialFeature.sendEvent(
                    NewEvents(event)
                        .addProperty("connectionStatus", menuData?.profileData?.connectionStatus)
                        .addProperty("source", menuData?.userName)
                        .addProperty("slotPosition", menuData?.followerCount)
                        .addProperty("other_user_id", menuData?.userId)
                        .addProperty("other_user_type", menuData?.userType?.rawValue),
                )
            }
        }
    }

    /**
     * Records the dialog answer as the label "Yes, Unfollow" or "No" together with the user and
     * current status.
     */
    fun trackUnfollowDialog(unfollowed: Boolean) {
        TaskRunner.invokeBlock {
            menuData?.userType?.rawValue
            UnfollowDialogTracker.trackUnfollowConfirmation(
                socialFeature,
                if (unfollowed) "Yes, Unfollow" else "No",
                menuData?.userName,
                menuData?.userId?.toLong(),
                menuData?.profileData?.connectionStatus?.name,
            )
        }
    }

    /**
     * status is true on success and false on failure; the connection status is normalized before
     * it picks the event name.
     */
    private fun trackUserEvent(status: Boolean, error: String?) {
        TaskRunner.invokeBlock {
            val data = menuData
            val connectionStatus = SocialHelper.normalizeStatus(data?.profileData?.connectionStatus)
            val event = SocialHelper.getFollowEventName(connectionStatus)
            // Only this name gets a typed event; other names fall through to the generic event
            // with a boolean status property.
            if (event == "FollowButtonClient") {
                socialFeature.trackEvent(
                    FollowButtonClickEvent(
                        ConnectionStatusName(connectionStatus.name),
                        ErrorParam(error ?: ""),
                        UserIdParam(data?.userId?.toLong() ?: -1L),
                        UserTypeParam(data?.userType?.rawValue ?: ""),
                        SlotPosition(data?.followerCount ?: -1),
                        UserNameParam(data?.userName ?: ""),
                        StatusParam(status.toString()),
                        data?.userId?.let { MessageRequestCountParam(it.toString()) },
                    ),
                )
            } else {
                socialFeature.sendEvent(
                    NewEvents(event)
                        .addProperty("connectionStatus", connectionStatus)
                        .addProperty("source", data?.userName)
                        .addProperty("slotPosition", data?.followerCount)
                        .addProperty("other_user_id", data?.userId)
                        .addProperty("other_user_type", data?.userType?.rawValue)
                        .addProperty("status", status),
                )
            }
        }
    }

    /**
     * Normalizes before display; a null status leaves the view model untouched.
     */
    fun publishStatus(status: ConnectionStatus?) {
        status?.let { (getPageVM() as FollowUnFollowVM?)?.status?.set(SocialHelper.normalizeStatus(it)) }
    }

    /**
     * Copies the stored status into the view model, including null.
     */
    fun syncViewModelStatus() {
        (getPageVM() as FollowUnFollowVM?)?.status?.set(menuData?.profileData?.connectionStatus)
    }

    companion object {
        /**
         * True for FOLLOWING or BOTH only; every other value, null included, is false.
         */
        @JvmStatic
        fun isFollowing(status: ConnectionStatus?): Boolean =
            status == ConnectionStatus.FOLLOWING || status == ConnectionStatus.BOTH

        /**
         * Delegates to isKnownError, so only an ErrorModel with one of the two message codes
         * counts as ignored.
         */
        @JvmStatic
        fun isErrorIgnored(error: Throwable): Boolean = error.isKnownError()

        // errors carrying these message codes leave the current connection status in place
        private fun Throwable.isKnownError(): Boolean =
            this is ErrorModel && (error.msgCode == AppConstants.MSG_CODE_STATUS_UNCHANGED || error.msgCode == AppConstants.MSG_CODE_STATUS_CONFLICT)
    }
}
