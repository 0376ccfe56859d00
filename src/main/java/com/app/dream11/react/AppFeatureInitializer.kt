/*
 * Supplies the current AppFeature on demand: each invoke() asks FeatureProvider.current() again,
 * so nothing is cached here.
 */
package com.app.dream11.react

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import common.FeatureProvider
import o.AppFeature

internal object AppFeatureInitializer : Lambda<AppFeature>(0), Function0<AppFeature> {
    override fun invoke(): AppFeature {
        return FeatureProvider.current().appFeature()
    }
}
