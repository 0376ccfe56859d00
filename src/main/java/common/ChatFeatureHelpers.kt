package common

import android.content.Context
import android.widget.Toast
import org.json.JSONObject

/** Runs small work of the features (such as tracking an event) off the caller's thread, in the order given (o.AnalyticsExecutor). */
object BackgroundTaskRunner {
    @JvmStatic
    fun execute(task: () -> Unit) = o.AnalyticsExecutor.execute(task)
}

/** The kind of build: automation and performance builds serve stored chat data. */
object BuildConfig {
    @JvmField
    val isAutomatorBuild = false

    @JvmField
    val isPerfBuild = false
}

/** The stored chat data of automation builds (o.SendbirdStore). */
typealias Environment = o.SendbirdStore

/** A text message's metadata (data of the message): its link preview. */
typealias MessageMetaData = o.LinkPreview

object JsonUtils {
    /** The key's string, or null when the object lacks it or holds null there. */
    @JvmStatic
    fun getStringOrNull(json: JSONObject?, key: String): String? =
        if (json == null || json.isNull(key)) null else json.optString(key)
}

object ToastHelper {
    @JvmStatic
    fun showToast(context: Context, text: String, duration: Int) {
        Toast.makeText(context, text, duration).show()
    }
}

/**
 * Whether a new message of a chat shows a notification while the app is in the foreground: the
 * screen in front decides (o.ChatNotificationChecker).
 */
object ChatScreenTracker {
    @JvmStatic
    fun canShowNotification(chatId: String): Boolean = o.ChatNotificationChecker.Companion.shouldShowNotification(chatId)
}
