package com.instabug.commons

import android.content.Context
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/**
 * A part of the SDK that its core runs: init and start when the SDK starts, wake while activities
 * of the app are started, sleep when none is, stop, and the core's events. A part
 * with nothing to do at a step keeps the step's empty default.
 */
interface PluginDelegate {
    fun init(context: Context) {}

    fun start(context: Context) {}

    fun wake() {}

    fun sleep() {}

    fun stop() {}

    fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {}
}
