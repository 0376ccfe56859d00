package app

import analytics.SlotPosition
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper.ConnectionStatus

/** The follow button's names (in app) for the types they stand for. */
typealias ErrorResult = ErrorModel
typealias PresenterEvent = common.ViewEvent
typealias ConnectionData = ResponseData
typealias ConnectionStatusName = analytics.ConnectionStatusValue
typealias StatusParam = analytics.Status
typealias ErrorParam = analytics.ErrorMessage
typealias UserIdParam = analytics.OtherUserId

/** The answer to a follow, unfollow or unblock: the server's message and the connection status now. */
class ResponseData(var message: String? = null, var status: MyConnectionStatus? = null)

class UserTypeParam(value: String) : analytics.EventProperty("other_user_type", value)

/** The user's name, which the follow button's events send as their source. */
class UserNameParam(value: String) : analytics.EventProperty("source", value)

/** The user whose pending message requests the follow concerns. */
class MessageRequestCountParam(value: String) : analytics.EventProperty("messageRequestCount", value)

/** A tap on the button of a followed user (it asks to unfollow). */
class UnfollowEvent(
    status: ConnectionStatusName, userId: UserIdParam, userType: UserTypeParam, slot: SlotPosition, userName: UserNameParam
) : analytics.ChatAnalyticsEvent("UnfollowButtonClicked", status, userId, userType, slot, userName)

/** A tap on the button of a blocked user (it asks to unblock). */
class UnblockEvent(status: ConnectionStatusName, userId: UserIdParam, slot: SlotPosition, userName: UserNameParam) :
    analytics.ChatAnalyticsEvent("UnblockClicked", status, userId, slot, userName)

/** The outcome of a follow the button asked for: the status it asked from, the error if it failed. */
class FollowButtonClickEvent(
    status: ConnectionStatusName, error: ErrorParam, userId: UserIdParam, userType: UserTypeParam, slot: SlotPosition,
    userName: UserNameParam, result: StatusParam, messageRequest: MessageRequestCountParam?
) : analytics.ChatAnalyticsEvent("FollowButtonClient", status, error, userId, userType, slot, userName, result, messageRequest)

/** The answer to the unfollow question ("Yes, Unfollow" or "No"), as the unblock sheet tracks its own. */
object UnfollowDialogTracker {
    @JvmStatic
    fun trackUnfollowConfirmation(feature: SocialChatViewModel, selection: String, userName: String?, userId: Long?, status: String?) {
        feature.trackEvent(
            NewEvents("ConfirmationPopup")
                .addProperty("other_user_id", userId)
                .addProperty("selection", selection)
                .addProperty("source", userName)
                .addProperty("connectionStatus", status)
                .addProperty("confirmation_type", "unfollow_user")
        )
    }
}

/** Runs a tracker's work off the caller's thread (TaskRunner.getErrorValue). */
fun TaskRunner.invokeBlock(block: () -> Unit) = getErrorValue(block)

/**
 * A user's follow button: the user (their id, guid, type, name, place in the list), the status
 * the button shows and its text, and where the outcome of a tap is told (titleListener).
 */
class ProfileMenu(
    val userId: String?,
    val userName: String?,
    val userType: UserType?,
    val followerCount: Int?,
    val profileData: ProfileData,
    val isEnabled: Boolean = true,
    val statusMessage: String? = null,
    var titleListener: TitleListener? = null
) {
    /** The user's guid, which the follow requests name, and the signed-in user's connection with them. */
    class ProfileData(val userId: String?, var connectionStatus: ConnectionStatus?)

    /** Shows the outcome of a tap: the server's message, or the error. */
    interface TitleListener {
        fun showTitle(title: String)
        fun showError(error: ErrorResult)
    }
}

/**
 * The follow button's page: whether it can be tapped, the status it shows and its text; a tap
 * goes to the listener.
 */
class FollowUnFollowVM(private val listener: Listener) {
    val flag = ObservableBoolean(true)
    val status = ObservableField<ConnectionStatus?>()
    var statusMessage: String = ""

    /** The name the unfollow question asks about (the button's text). */
    fun getScreenName(): String = statusMessage

    fun onClick() = listener.onFollowStateChanged(this)

    interface Listener {
        fun onFollowStateChanged(followUnFollowVM: FollowUnFollowVM)
    }
}
