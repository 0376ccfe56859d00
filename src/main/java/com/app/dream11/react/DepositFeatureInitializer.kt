package com.app.dream11.react

import kotlin.jvm.internal.Lambda

import common.DepositFeature
import common.FeatureProvider
import common.NoArgFunction

internal object DepositFeatureInitializer : Lambda<DepositFeature>(0), NoArgFunction<DepositFeature> {
    /**
     * Reads the deposit feature from the current provider on each call.
     */
    override fun invoke(): DepositFeature {
        return FeatureProvider.current().deposit()
    }
}
