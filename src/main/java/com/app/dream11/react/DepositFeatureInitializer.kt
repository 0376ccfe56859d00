/*
 * Supplies the deposit feature when invoked; each call fetches it from FeatureProvider.current(),
 * so no instance is kept here.
 */
package com.app.dream11.react

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import common.DepositFeature
import common.FeatureProvider

internal object DepositFeatureInitializer : Lambda<DepositFeature>(0), Function0<DepositFeature> {
    override fun invoke(): DepositFeature {
        return FeatureProvider.current().deposit()
    }
}
