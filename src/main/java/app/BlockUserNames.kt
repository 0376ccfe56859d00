package app

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The block sheet's names (in app) for the types they stand for. */
typealias BlockUserListener = common.UserActionResultCallback

object IoSchedulerProvider {
    @JvmStatic
    fun ioScheduler(): Scheduler = Schedulers.io()
}

object MainSchedulerProvider {
    @JvmStatic
    fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()
}

/** Runs a tracker's work off the caller's thread (TaskRunner.getErrorValue). */
fun TaskRunner.execute(block: () -> Unit) = getErrorValue(block)

/** The block sheet's properties: the user, the choice made, where the sheet opened. */
class UserIdProperty(value: String) : analytics.EventProperty("userId", value)
class UserActionProperty(value: String) : analytics.EventProperty("action", value)

object EventProperty {
    class Source(value: String) : analytics.EventProperty("source", value)
}

/** The block sheet's choice (BlockUserAction): block or cancel. */
class BlockUserActionEvent(userId: UserIdProperty, action: UserActionProperty, source: EventProperty.Source) :
    analytics.ChatAnalyticsEvent("BlockUserAction", userId, action, source)

/**
 * The block sheet's page: the user to block, and the sheet's two choices (block, cancel), which go
 * to its handler.
 */
class BlockUserBottomSheetVM(val userId: Int, val teamName: String, private val handler: ActionHandler) {
    val onBlockClick: () -> Unit = { handler.onBlockConfirmed(userId) }
    val onCancelClick: () -> Unit = { handler.onCancel() }

    interface ActionHandler {
        fun onBlockConfirmed(userId: Int)
        fun onCancel()
    }
}
