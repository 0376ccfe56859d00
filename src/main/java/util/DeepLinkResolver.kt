package util

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import io.reactivex.Observable

/**
 * Turns a link that a web page asks to open into the flow state that opens it. Each link gets the
 * state of a link opened from outside the app (DEEPLINK_OUTSIDE_APP with its "url", hosted by the
 * home); the mapping of the app's own links to screens is common.DeepLinkHandler's navigateToUrl,
 * which is not built yet.
 */
class DeepLinkResolver {

    fun resolve(link: String): Observable<FlowState> = Observable.fromCallable {
        FlowState(FlowStates.DEEPLINK_OUTSIDE_APP).putExtra("url", link)
    }
}
