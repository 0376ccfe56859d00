package com.instabug.terminations

import android.content.Context
import com.instabug.commons.PluginDelegate
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/** The terminations plug-in of the crash locator's list (under the name the list gives it). The copy holds only its incident model, so it has nothing to run. Written from its callers. */
class StoryPresenter : PluginDelegate {
    override fun init(context: Context) {}

    override fun start(context: Context) {}

    override fun wake() {}

    override fun sleep() {}

    override fun stop() {}

    override fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {}
}
