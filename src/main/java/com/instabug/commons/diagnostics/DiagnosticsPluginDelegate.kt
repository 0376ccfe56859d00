package com.instabug.commons.diagnostics

import android.content.Context
import com.instabug.commons.PluginDelegate
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/** The crash diagnostics plug-in of the crash locator's list. The copy holds only its incident types and flags, so it has nothing to run. Written from its callers. */
class DiagnosticsPluginDelegate : PluginDelegate {
    override fun init(context: Context) {}

    override fun start(context: Context) {}

    override fun wake() {}

    override fun sleep() {}

    override fun stop() {}

    override fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {}
}
