package com.app.dream11.react

import common.FeatureRegistry
import common.HomeFeature

/**
 * HomeFeatureProvider is an object that provides access to the HomeFeature object.
 *
 * The HomeFeature object is taken from the features returned by FeatureRegistry.getFeatures().
 */
object HomeFeatureProvider : () -> HomeFeature {
    /**
     * Provides access to the HomeFeature object.
     *
     * @return The HomeFeature object.
     */
    override fun invoke(): HomeFeature = FeatureRegistry.getFeatures().homeFeature
}
