package common

import com.app.dream11.model.FeatureUpdate
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The app-wide stream of feature updates: what one feature posts (a React join, a follow ...), the screens that subscribe get. */
class FeatureUpdatePublisher {
    private val updates = PublishSubject.create<FeatureUpdate>()

    fun postFeatureUpdate(update: FeatureUpdate) = updates.onNext(update)

    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> = updates.hide()
}
