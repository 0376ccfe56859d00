package com.instabug.crash

import android.content.Context
import com.instabug.commons.PluginDelegate
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/** The crash reporting plug-in of the crash locator's list. The copy holds none of its files (non-fatals go through CrashReporting), so it has nothing to run. Written from its callers. */
class CrashPluginDelegate : PluginDelegate {
    override fun init(context: Context) {}

    override fun start(context: Context) {}

    override fun wake() {}

    override fun sleep() {}

    override fun stop() {}

    override fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {}
}
