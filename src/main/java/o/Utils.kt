/*
 * Groups shared helpers for running blocks through Rx schedulers, converting Serializable values
 * leniently, building NewEvents from a name and property map for a tracker, and wrapping a
 * Retrofit Call as an Observable. trackEventDeferred goes through subscribeAsync, so its failures
 * end in ErrorMessageHandler rather than at the caller. The rest are small Android, React Native
 * bridge and build-flag helpers that share no state.
 */
package o

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import common.BuildFlags as AutomationFlags
import common.NonFatalReporter as ErrorTracker
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import o.AppDataManager as EventTracker
import o.ErrorParser as ThrowableMapper

/**
 * Runs the block on the scheduler from requestStop.values(); an exception it throws reaches
 * ErrorMessageHandler instead of the global Rx handler.
 */
internal fun subscribeAsync(block: () -> Unit): Disposable {
    return Observable.fromCallable(block)
        .subscribeOn(requestStop.values())
        .subscribe({}, ErrorMessageHandler)
}

/**
 * Runs the block asynchronously without returning the disposable.
 * Errors of the block are not handled here.
 */
fun subscribeBlock(block: () -> Unit) {
    // No error consumer is given, so a throw from the block goes to RxJavaPlugins' global error
    // handler.
    Observable.fromCallable(block)
        .subscribeOn(AndroidMainScheduler.`$values`())
        .subscribe()
}

/**
 *  Returns true if match status is not upcoming
 */
fun MatchStatus.isNotUpcoming(): Boolean {
    // Any status besides these two returns true, including statuses added later.
    return this !in arrayOf(MatchStatus.NOT_STARTED, MatchStatus.UP_COMING)
}

/**
 * Parses number in any form into an int, if cannot be parsed then fallback value is used
 */
fun Serializable?.parseInt(default: Int): Int {
    // Numbers truncate rather than round: 3.9 gives 3. The string "1.5" fails toInt and yields
    // default, as do null and other types.
    return when (this) {
        is Number -> this.toInt()
        is String -> try {
            this.toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            default
        }
        else -> default
    }
}

/**
 * Parses number in any form into a Long, if cannot be parsed then fallback value is used
 */
fun Serializable?.parseLong(default: Long?): Long? {
    // Follows the same rules as parseInt; a null default makes null the result for any unparsable
    // input.
    return when (this) {
        is Number -> this.toLong()
        is String -> try {
            this.toLong()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            default
        }
        else -> default
    }
}

/**
 * Returns the Serializable as string, fallback value is used if value not a string
 */
fun Serializable?.stringOrDefault(default: String?): String? {
    return if (this is String) {
        this
    } else {
        default
    }
}

/**
 * Replaces the first word with initialsSource, or its first letter when that is null or blank:
 * "Alpha Beta" with no source gives "A Beta"; a single word is only trimmed.
 */
fun String?.abbreviateName(initialsSource: String?): String {
    if (this == null) {
        return ""
    }
    var initials = this
    try {
        val names = this.split(" ")
        if (names.size > 1) {
            // A leading space leaves names[0] empty, so substring throws and the untrimmed
            // original is returned.
            val abbr = if (initialsSource.isNullOrBlank().not()) initialsSource else names[0].substring(0, 1)
            initials = "$abbr "
            for (i in 1 until names.size) {
                initials += "${names[i]} "
            }
        }

        initials = initials.trim()
    } catch (e: Exception) {
        // on failure the name built so far is returned as it is
    }
    return initials
}

/**
 * Builds and tracks on subscribeAsync's scheduler and drops the Disposable; properties is read
 * only then, so later changes to the map can still appear.
 */
fun EventTracker.trackEventDeferred(
    name: String,
    properties: Map<String, Serializable?>? = null,
    category: EventCategory = EventCategory.UNKNOWN
) {
    subscribeAsync {
        val event = NewEvents(name, category).apply {
            properties?.forEach { (key, value) ->
                addProperty(key, value)
            }
        }
        trackEvent(event)
    }
}

/**
 * Builds the same event synchronously on the calling thread and hands it to trackCodegenEvent.
 */
fun EventTracker.trackEvent(
    name: String,
    properties: Map<String, Serializable?>? = null,
    category: EventCategory = EventCategory.UNKNOWN
) {
    val event = NewEvents(name, category).apply {
        properties?.forEach { (key, value) ->
            addProperty(key, value)
        }
    }
    trackCodegenEvent(event)
}

/**
 * Each package with a launcher activity maps to its label; with several activities, the last one
 * returned wins.
 */
fun Context.installedLauncherPackages(): Map<String, String> {
    val packageNameToAppName = mutableMapOf<String, String>()
    val intent = Intent(Intent.ACTION_MAIN, null)
    intent.addCategory(Intent.CATEGORY_LAUNCHER)

    val resolveInfos: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
    for (info in resolveInfos) {
        info.activityInfo.packageName?.let {
            packageNameToAppName[it] = info.loadLabel(packageManager).toString()
        }
    }
    return packageNameToAppName
}

/**
 * A null Call gives an Observable that never emits or terminates.
 */
fun <T> createObservable(callable: Call<T>?): Observable<T> {
    return Observable.create { emitter: ObservableEmitter<T> ->
        callable?.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val data = response.body()
                // A null body, as with an error status, becomes an HttpException; the onComplete
                // after it is ignored because the emitter has already terminated.
                if (data != null) {
                    emitter.onNext(data)
                } else {
                    emitter.onError(HttpException(response))
                }
                emitter.onComplete()
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                emitter.onError(ThrowableMapper.getInstance().parse(t))
            }
        })
    }
}

/**
 * NONE mode skips locking, so the first read must happen on one thread or the initializer may run
 * twice.
 */
fun <T> lazyValue(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)

fun List<String>.toReadableArray(): ReadableArray {
    val array = Arguments.createArray()
    forEach { array.pushString(it) }
    return array
}

/**
 * Runs the block only when the flag is set; a thrown exception is reported and returned.
 */
fun tryCatchBlock(isCrittical: Boolean, block: () -> Unit): Exception? {
    // A false flag skips the block and returns null, as success does; Errors, such as
    // runAutomationOnly's IllegalAccessError, are not caught.
    if (isCrittical) {
        try {
            block()
        } catch (e: Exception) {
            ErrorTracker("KotlinUtils#tryCatchBlock").report(e)
            return e
        }
    }
    return null
}

fun runAutomationOnly(block: () -> Unit) {
    // The check comes first, so on other builds the block never runs.
    if (!AutomationFlags.isAutomatorBuild) {
        throw IllegalAccessError("Block cannot be executed on non-automation builds")
    }
    block.invoke()
}
