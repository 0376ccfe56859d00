package com.app.dream11.react

import kotlin.jvm.internal.Lambda

import common.FeatureProvider
import common.HomeFeature
import common.NoArgFunction

internal object HomeFeatureInitializer : Lambda<HomeFeature>(0), NoArgFunction<HomeFeature> {
    /**
     * Reads the home feature from the current provider on each call.
     */
    override fun invoke(): HomeFeature {
        return FeatureProvider.current().home()
    }
}
