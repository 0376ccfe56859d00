/*
 * Static entry point for attaching custom statistics; appendStat hands the type and data straight
 * to the chat main instance and returns its Boolean result.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import java.util.concurrent.TimeUnit

@Suppress("UNUSED")
object SendbirdStatistics {

    fun setStatCollectorConfiguration(
        maxCount: Int = 100,
        intervalMillis: Long = TimeUnit.HOURS.toMillis(3),
        batchSize: Int = 1000,
        maxRetry: Int = 10
    ) {
    }

    @JvmStatic
    fun appendStat(type: String, data: Map<String, Any>): Boolean {
        return SendbirdChat.sendbirdChatMain.appendStat(type, data)
    }
}
