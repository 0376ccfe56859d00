package common

import com.app.dream11.model.FeatureUpdate
import io.reactivex.Observable

/** The app-wide feature updates (FeatureProvider's publisher), for a screen that only listens. */
class FeatureUpdateBus {
    fun observe(): Observable<FeatureUpdate> =
        FeatureProvider.current().featureUpdatePublisher().subscribeFeatureUpdate()
}
