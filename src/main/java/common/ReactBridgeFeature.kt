package common

import com.app.dream11.model.FeatureUpdate
import io.reactivex.Observable

/** What the React screens tell the native ones: the feature updates they post (a join from React ...). */
class ReactBridgeFeature(private val publisher: FeatureUpdatePublisher) {
    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> = publisher.subscribeFeatureUpdate()
}
