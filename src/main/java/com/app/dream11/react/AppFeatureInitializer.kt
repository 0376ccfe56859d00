package com.app.dream11.react

import kotlin.jvm.internal.Lambda

import common.AppFeature
import common.FeatureProvider
import common.NoArgFunction

internal object AppFeatureInitializer : Lambda<AppFeature>(0), NoArgFunction<AppFeature> {
    /**
     * Resolves from the current provider on every call; this object keeps nothing.
     */
    override fun invoke(): AppFeature {
        return FeatureProvider.current().appFeature()
    }
}
