/*
 * Returns the home feature from FeatureProvider.current() on every invoke(), keeping no cached
 * instance.
 */
package com.app.dream11.react

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import common.FeatureProvider
import common.HomeFeature

internal object HomeFeatureInitializer : Lambda<HomeFeature>(0), Function0<HomeFeature> {
    override fun invoke(): HomeFeature {
        return FeatureProvider.current().home()
    }
}
