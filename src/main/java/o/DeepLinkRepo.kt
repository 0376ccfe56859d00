package o

import app.AnalyticsEvent
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import common.DeepLinkHandler
import common.LinkData

/**
 * The app's base feature (o.AppFeatureProvider: games, events) as the attribution tracker
 * (o.AppsFlyerTracker) reads it, taken when first used, and the links that attribution brings.
 */
class DeepLinkRepo {
    private val feature get() = ServiceFactory.getInstance().getProvider()

    fun trackEvent(event: NewEvents, vararg trackers: EventTracker) = feature.trackEvent(event, *trackers)

    fun trackEvent(event: AnalyticsEvent) = feature.trackEvent(event)

    fun getGameByGameId(gameId: String): GameConfig? = feature.getGameByGameId(gameId)

    /** A link that attribution brought, handled as the app handles the link it is opened with. */
    fun setDeepLinkData(linkData: LinkData) =
        DeepLinkHandler(feature.dataProvider, common.RulesEngine(common.AppState())).handleLinkData(linkData)
}
