package common

import analytics.TrackingExecutor
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast

/** The event dimensions the crop screen names. */
object AnalyticsDimension {
    /** Where the edited image came from. */
    @JvmStatic
    fun Source(value: String): app.ImageSource = app.ImageSource(value)
}

/** Runs the crop screen's tracking off the screen's thread (the analytics executor). */
object SafeExecutor {
    @JvmStatic
    fun execute(task: () -> Unit) = TrackingExecutor.execute(task)
}

object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

object UriUtils {
    /** Whether the text is a URI with a scheme (content://, file://, https://, ...) rather than a file's path. */
    @JvmStatic
    fun isUrl(text: String): Boolean = Uri.parse(text).scheme != null

    /** Has the camera write its photo to the URI, which it may read and write. */
    @JvmStatic
    fun addOutputUri(context: Context, intent: Intent, uri: Uri) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /** Lets the app read the URI the camera wrote. */
    @JvmStatic
    fun grantPermission(context: Context, uri: Uri) =
        context.grantUriPermission(context.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
}

/** UriUtils.isUrl, as the native crop screen reads it. */
val String.isUri: Boolean
    get() = UriUtils.isUrl(this)
