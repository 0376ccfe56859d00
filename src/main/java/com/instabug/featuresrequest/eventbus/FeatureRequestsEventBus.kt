package com.instabug.featuresrequest.eventbus

import com.instabug.featuresrequest.models.FeatureRequest
import com.instabug.library.core.eventbus.EventBus

/** The features-request screens' bus: a feature request whose vote changed. */
class FeatureRequestsEventBus private constructor() : EventBus<FeatureRequest>() {
    companion object {
        private val shared by lazy { FeatureRequestsEventBus() }

        @JvmStatic
        fun getInstance(): FeatureRequestsEventBus = shared
    }
}
