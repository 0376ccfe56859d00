package util

import android.content.Intent
import android.net.Uri
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FlowState
import common.AppState
import common.DeepLinkHandler
import common.RulesEngine
import io.reactivex.Observable
import o.AppUtils

/**
 * Turns a link into the flow state that opens its screen, through the app's DeepLinkHandler: a
 * link that a page asks to open (navigateToUrl), or the link the app was launched with (its
 * navigation state for the user: signed in or not, onboarding, ...). A link of the app's own
 * scheme carries the page's link as its "url".
 */
class DeepLinkResolver {

    fun resolve(link: String): Observable<FlowState> = Observable.defer {
        handler.navigateToUrl(unwrap(link)).toMaybe().toObservable()
    }

    fun resolveLaunch(link: String): Observable<FlowState> = Observable.defer {
        handler.handleDeepLink(unwrap(link), false)
        handler.getDefaultNavigationState(true).toMaybe().toObservable()
    }

    private fun unwrap(link: String): String {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        return if (AppUtils.isDeepLink(intent)) AppUtils.getUrlExtra(intent) ?: "" else link
    }

    /** A link the app can open: it has a scheme. */
    fun isValid(link: String): Boolean = !AppUtils.isBlank(link) && Uri.parse(link).scheme != null

    /** A campaign's ad set that names a game ("gameid_<id>"). */
    fun isSupported(adSet: String): Boolean = adSet.contains("gameid_")

    /** A launch's link is kept in the handler until its state is built. */
    private val handler: DeepLinkHandler by lazy {
        DeepLinkHandler(DataHolderFactory.getInstance().provider, RulesEngine(AppState()))
    }

    companion object {
        /** The deep link of AppsFlyer's attribution data ("af_dp"); "" when it has none. */
        @JvmStatic
        fun getDeepLinkUrlFromAppsFlyer(data: Map<String, String>): String = data["af_dp"] ?: ""
    }
}
