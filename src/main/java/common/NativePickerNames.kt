package common

import android.content.Context
import android.net.Uri
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import o.MimeTypes
import o.ReactEvents
import o.UriPathUtils

/*
 * What the native picker and crop screens (com.app.dream11.crop) send their results to React
 * Native with: the React context of the app, the events' native map, the picked file's path and type.
 */

/** The crop and camera screens' event payload: the native map they filled. */
object BridgeEvent {
    object Payload {
        class MapPayload(map: WritableMap) : ReactEvents.Payload.Data(map)
    }
}

/** The image picker's event payload: the native map it filled. */
object RnEvent {
    object Params {
        class MapParams(map: WritableMap) : ReactEvents.Payload.Data(map)
    }
}

/** The React context that a screen's events go to (null until React has started). */
object ReactContextHelper {
    @JvmStatic
    fun getReactContext(context: Context): ReactContext? = app.ReactContexts.fromContext(context)
}

val Context.reactContext: ReactContext?
    get() = app.ReactContexts.fromContext(this)

/** Sends the event to React (dropped while there is no React context). */
fun ReactContext?.emitRnEvent(eventName: String, params: EventPayload) =
    ReactEventEmitter.emit(this, eventName, params, false)

/** A picked file's path and type. */
object FileHelper {
    /** The file a content or document URI names, a file URI's path, or the path as it is. */
    @JvmStatic
    fun resolvePath(context: Context, path: String): String {
        val uri = Uri.parse(path)
        return when (uri.scheme) {
            null -> path
            "file" -> uri.path ?: path
            else -> UriPathUtils.getPath(context, uri) ?: path
        }
    }

    /** The MIME type of the file's extension, or null when it is unknown. */
    @JvmStatic
    fun getMimeType(path: String): String? = MimeTypes.getMimeTypeFromUrl(path)
}

/** FileHelper, under the video picker's names. */
object MediaPaths {
    @JvmStatic
    fun getPath(context: Context, path: String): String = FileHelper.resolvePath(context, path)

    @JvmStatic
    fun getMimeType(path: String): String? = FileHelper.getMimeType(path)
}

fun resolveFilePath(context: Context, path: String): String = FileHelper.resolvePath(context, path)

fun String.getMimeType(): String? = FileHelper.getMimeType(this)

/** A file that is there and holds something. */
fun File.isValidFile(): Boolean = isFile && length() > 0

fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** The scheduler the image picker asks for its permission and compression on: the main thread. */
object SchedulerProvider {
    @JvmStatic
    fun get(): Scheduler = AndroidSchedulers.mainThread()
}
