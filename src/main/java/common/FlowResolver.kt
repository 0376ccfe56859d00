package common

import com.app.dream11.model.FlowState
import io.reactivex.Observable

/** Finds the flow state to open: a deep link's (DeepLinkingFeature), or the next pending one. */
class FlowResolver {
    fun resolve(link: String): Observable<FlowState> =
        FeatureProvider.current().deepLinkingFeature.getDeepLinkFlowState(link)

    fun nextFlow(): Observable<FlowState> = FlowStack.pop()?.let { Observable.just(it) } ?: Observable.empty()
}
