package common

import android.content.Intent
import android.os.Bundle
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import o.HomeLaunchData
import o.LaunchDataBundles
import java.io.Serializable

/** A React screen that the home opens: its route and start params (o.HomeLaunchData). */
typealias ReactScreenArgs = HomeLaunchData

/** The home's extras for the screen (o.LaunchDataBundles). */
fun createReactBundle(args: ReactScreenArgs): Bundle = LaunchDataBundles.toBundle(args)

/** A flow state's extras as the params of a route. */
fun bundleToMap(extras: Map<String, Serializable>?): Map<String, Serializable> = extras?.let { HashMap(it) } ?: emptyMap()

/** Puts a flow state's extras into the intent that opens its screen (ActivityHelper.putExtras). */
fun copyExtrasToIntent(extras: Map<String, Serializable>?, intent: Intent) = ActivityHelper.putExtras(extras, intent)

/** The web viewer's flow state for a page (WebViewerActivity reads "url" and "title"). */
fun createWebViewFlowState(url: String, title: String, showCrossIcon: Boolean): FlowState =
    FlowState(FlowStates.WEBVIEW)
        .putExtra("url", url)
        .putExtra("title", title)
        .putExtra("shouldShowCrossIconOnWebview", showCrossIcon)
