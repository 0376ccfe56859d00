package com.instabug.fatalhangs

import android.content.Context
import com.instabug.commons.PluginDelegate
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/** The fatal hangs plug-in of the crash locator's list. The copy holds only its locator (left out), so it has nothing to run. Written from its callers. */
class FatalHangsPluginDelegate : PluginDelegate {
    override fun init(context: Context) {}

    override fun start(context: Context) {}

    override fun wake() {}

    override fun sleep() {}

    override fun stop() {}

    override fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {}
}
