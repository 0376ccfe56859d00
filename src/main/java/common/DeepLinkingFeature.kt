package common

import com.app.dream11.model.FlowState
import io.reactivex.Observable
import java.net.URI

/**
 * Deep links as the React module and the chat screens use them, through the app's DeepLinkHandler:
 * a link's flow state and game, and the automation flags (device id, latest flags, mock experiments)
 * that a test build sets.
 */
class DeepLinkingFeature(private val handler: DeepLinkHandler) {
    private var fetchLatestFlagValues = false
    private var mockDRSExperiments = false

    /** The flow state that opens the link's screen. */
    fun getDeepLinkFlowState(url: String): Observable<FlowState> =
        Observable.defer { handler.navigateToUrl(url).toMaybe().toObservable() }

    fun getWlsIdFromUri(uri: URI): String = handler.resolveWlsId(uri)

    fun getWlsSlug(wlsId: String): String = handler.getWlsSlugById(wlsId) ?: ""

    fun getGameIdForWlsSlug(slug: String): String? = handler.getWlsIdFromSlug(slug)

    /** The game the app lands on: the active one. */
    fun getDefaultGameId(): String? = handler.getActiveWlsId()

    fun setAutomationDeviceId(deviceId: String) = handler.setDeviceIdIfPresent(deviceId)

    fun setFetchLatestFlagValues(value: Boolean) {
        fetchLatestFlagValues = value
    }

    fun setMockDRSExperiments(value: Boolean) {
        mockDRSExperiments = value
    }

    /** Fetches the latest flags (or keeps the cached ones) and the experiments, mocked when asked. */
    fun applyAutomationFlags() {
        handler.handleFlagFetchResult(fetchLatestFlagValues)
        handler.handleMockDrsResult(mockDRSExperiments)
    }

    fun mapError(error: Throwable?): com.app.dream11.model.ErrorModel =
        error as? com.app.dream11.model.ErrorModel ?: com.app.dream11.model.ErrorModel(error)
}
