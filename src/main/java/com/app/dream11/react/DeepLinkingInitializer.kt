package com.app.dream11.react

import kotlin.jvm.internal.Lambda

import common.DeepLinkingFeature
import common.FeatureProvider
import common.NoArgFunction

internal object DeepLinkingInitializer : Lambda<DeepLinkingFeature>(0), NoArgFunction<DeepLinkingFeature> {
    /**
     * Reads the deep linking feature from the current provider on each call.
     */
    override fun invoke(): DeepLinkingFeature {
        return FeatureProvider.current().deepLinking()
    }
}
