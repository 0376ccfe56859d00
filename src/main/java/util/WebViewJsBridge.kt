/*
 * Exposes an object to WebView JavaScript so page code can share a link or send JSON events.
 * fireEvent parses each event with Gson and acts on it: it closes the hosting activity, resolves a
 * deep link, or defers to WebViewerActivity. The activity is held through a WeakReference. An
 * action does nothing if the activity has already been collected.
 */
package util

import android.app.Activity
import android.webkit.JavascriptInterface

import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.WebViewerActivity
import com.google.gson.Gson

import java.lang.ref.WeakReference
import o.CrashReporter

class WebViewJsBridge(activity: Activity) {

    /**
     * The bridge can outlive the activity, so a weak reference avoids keeping it alive.
     */
    private val weakActivity = WeakReference(activity)
    /**
     * Action names compared against the action field of incoming events.
     */
    private val closeWebView = "closeWebView"
    private val openDeepLink = "openDeepLink"

    fun activityRef(): WeakReference<Activity> {
        return weakActivity
    }

    @JavascriptInterface
    fun onShareClick(link: String) {
        ShareLinkHelper().share(link)
    }

    @JavascriptInterface
    fun fireEvent(data: String) {
        try {
            // Malformed JSON throws here, and the catch logs it instead of letting it reach the
            // JavaScript caller.
            val event = Gson().fromJson(data, WebEvent::class.java)
            handleAction(event)

        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.logException(e)
        }
    }

    private fun handleAction(event: WebEvent?) {
        // A null event is ignored.
        event?.let {
            val action = it.action
            when {
                action == closeWebView -> {
                    activityRef().get()?.finish()
                }
                action == openDeepLink -> {
                    handleDeepLink(it.link)
                }
                else -> {
                    // Any action that matches neither constant falls through to here, including a
                    // null one.
                    WebViewerActivity.handle()
                }
            }
        }
    }

    private fun handleDeepLink(link: String) {
        // The resolver's result is observed on the main scheduler, and the flow runs only if the
        // activity still exists and is a BaseActivity.
        DeepLinkResolver().resolve(link).
            observeOn(SchedulerProvider.main()).subscribe { state ->
                if(activityRef().get() is BaseActivity) {
                    (activityRef().get() as BaseActivity).performFlowOperation(state)
                }
            }
    }
}
