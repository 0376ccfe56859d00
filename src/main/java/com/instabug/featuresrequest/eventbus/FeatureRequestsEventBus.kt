package com.instabug.featuresrequest.eventbus

import com.instabug.featuresrequest.models.FeatureRequest
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/** The features-request screens' bus: a feature request whose vote changed. Written from its callers. */
class FeatureRequestsEventBus private constructor() {
    private val subject = PublishSubject.create<FeatureRequest>().toSerialized()

    fun post(featureRequest: FeatureRequest) {
        subject.onNext(featureRequest)
    }

    fun subscribe(consumer: Consumer<FeatureRequest>): Disposable = subject.subscribe(consumer)

    companion object {
        private val shared by lazy { FeatureRequestsEventBus() }

        @JvmStatic
        fun getInstance(): FeatureRequestsEventBus = shared
    }
}
