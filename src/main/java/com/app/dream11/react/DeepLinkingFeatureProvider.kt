package com.app.dream11.react

import common.DeepLinkingFeature
import common.FeatureRegistry

/**
 * DeepLinkingFeatureProvider is an object that provides access to the DeepLinkingFeature
 */
object DeepLinkingFeatureProvider : () -> DeepLinkingFeature {
    /**
     * Provides access to the DeepLinkingFeature
     *
     * @return The DeepLinkingFeature instance
     */
    override fun invoke(): DeepLinkingFeature = FeatureRegistry.getFeatures().deepLinkingFeature
}
