/*
 * Returns the login feature from FeatureProvider.current() on each invoke(), holding no cached
 * instance.
 */
package com.app.dream11.react

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import common.FeatureProvider
import common.LoginFeature

internal object LoginFeatureInitializer : Lambda<LoginFeature>(0), Function0<LoginFeature> {
    override fun invoke(): LoginFeature {
        return FeatureProvider.current().login()
    }
}
