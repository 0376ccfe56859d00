/*
 * Deferred call that hands the given experiment names to ExperimentTracker.setExperiments when
 * invoked; the list reference itself is passed, and the result is always NoResult.
 */
package com.app.dream11.react

import java.util.ArrayList

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import common.ExperimentTracker
import common.NoResult

internal class D11ReactJSIModuleImplSetMatchCentreLoaded(private val experimentNames: ArrayList<String>) : Lambda<NoResult>(0),
    Function0<NoResult> {
    override fun invoke(): NoResult {
        invokeAction()
        return NoResult.INSTANCE
    }

    fun invokeAction() {
        ExperimentTracker.setExperiments(experimentNames)
    }

}
