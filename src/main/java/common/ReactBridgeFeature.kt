package common

import com.app.dream11.model.FeatureUpdate
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import io.reactivex.Observable

/** What the React screens tell the native ones: the feature updates they post (a join from React ...). */
class ReactBridgeFeature(private val publisher: FeatureUpdatePublisher) {
    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> = publisher.subscribeFeatureUpdate()

    /** Each time a React root view draws its first content (its CONTENT_APPEARED marker). */
    fun contentAppeared(): Observable<Unit> = Observable.create { emitter ->
        val listener = ReactMarker.MarkerListener { name, _, _ ->
            if (name == ReactMarkerConstants.CONTENT_APPEARED) emitter.onNext(Unit)
        }
        ReactMarker.addListener(listener)
        emitter.setCancellable { ReactMarker.removeListener(listener) }
    }
}
