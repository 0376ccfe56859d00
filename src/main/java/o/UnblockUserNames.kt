package o

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// The unblock sheet's presenter's names (in o) for the types they stand for.

/** The outcome of the unblock: the connection status now, the server's message, or the error. */
typealias UnblockStatusCallback = StatusCallback

/** The answer to an unblock: the server's message and the connection status now. */
typealias FollowFollowerAction = app.ResponseData

/** An event the presenter posts to its sheet (ACTION_ID closes it). */
typealias BottomSheetViewEvent = common.ViewEvent

/** Runs a tracker's work off the caller's thread (TaskRunner.getErrorValue). */
fun app.TaskRunner.runBlock(block: () -> Unit) = getErrorValue(block)

/** Where results are observed (the main thread) and where requests run (RxJava's io). */
fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

fun io(): Scheduler = Schedulers.io()

class ConnectionStatusProperty(value: String) : analytics.EventProperty("connectionStatus", value)

class OtherUserIdProperty(value: Int) : analytics.EventProperty("other_user_id", value)

/** The social screens' events. */
object SocialEvent {
    /** A connection the user changed (unfollowed, or followed again after an unblock), and where. */
    class ConnectionStatusChanged(
        status: ConnectionStatusProperty, userId: OtherUserIdProperty, type: analytics.EventProperty
    ) : analytics.ChatAnalyticsEvent("UnfollowButtonClicked", status, userId, type)
}
