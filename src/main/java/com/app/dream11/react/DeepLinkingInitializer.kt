/*
 * Supplies the deep-linking feature on demand, looking it up from FeatureProvider.current() on
 * every invoke() rather than caching it.
 */
package com.app.dream11.react

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import common.DeepLinkingFeature
import common.FeatureProvider

internal object DeepLinkingInitializer : Lambda<DeepLinkingFeature>(0), Function0<DeepLinkingFeature> {
    override fun invoke(): DeepLinkingFeature {
        return FeatureProvider.current().deepLinking()
    }
}
