package com.app.dream11.react

import common.FeatureRegistry
import o.AppFeature

/**
 * AppFeatureProvider is an object that implements the () -> AppFeature lambda.
 * It provides access to the AppFeature instance.
 */
object AppFeatureProvider : () -> AppFeature {
    /**
     * Provides access to the AppFeature instance.
     *
     * @return The AppFeature instance.
     */
    override fun invoke(): AppFeature = FeatureRegistry.getFeatures().appFeature
}
