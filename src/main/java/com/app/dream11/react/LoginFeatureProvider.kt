package com.app.dream11.react

import common.FeatureRegistry
import common.LoginFeature

/**
 * LoginFeatureProvider is a Kotlin object that provides access to the LoginFeature.
 * It is used to retrieve the LoginFeature instance from the FeatureRegistry.
 */
object LoginFeatureProvider : () -> LoginFeature {
    /**
     * Retrieves the LoginFeature instance from the FeatureRegistry.
     *
     * @return The LoginFeature instance.
     */
    override fun invoke(): LoginFeature = FeatureRegistry.getFeatures().loginFeature
}
