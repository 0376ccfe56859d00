package com.app.dream11.react

import kotlin.jvm.internal.Lambda

import common.FeatureProvider
import common.LoginFeature
import common.NoArgFunction

internal object LoginFeatureInitializer : Lambda<LoginFeature>(0), NoArgFunction<LoginFeature> {
    /**
     * Reads the login feature from the current provider on each call.
     */
    override fun invoke(): LoginFeature {
        return FeatureProvider.current().login()
    }
}
