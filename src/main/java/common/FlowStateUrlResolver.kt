package common

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** A link opened from a chat that is not one of the app's own pages: it opens in the web viewer. */
object FlowStateUrlResolver {
    fun getFlowStateOrUrl(url: String, title: String): FlowState =
        FlowState(FlowStates.WEBVIEW).putExtra("url", url).putExtra("title", title)

    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
