// Stand-in for the Sendbird chat SDK's main instance (its engine is not rebuilt and its server
// can't be had): the application id it was made for, and the stats appended to it, which it keeps
// in memory as no server collects them.
package com.sendbird.android.internal.main

import com.sendbird.android.params.InitParams

class SendbirdChatMain(private val appId: String) {
    private val stats = mutableListOf<Pair<String, Map<String, Any>>>()

    fun appendStat(type: String, data: Map<String, Any>): Boolean = synchronized(stats) { stats.add(type to data) }

    /** A main made for another application is replaced. */
    @JvmName("shouldBeReplacedWith\$sendbird_release")
    fun shouldBeReplacedWith(initParams: InitParams): Boolean = initParams.appId != appId
}
