package com.instabug.anr.network

import com.instabug.anr.cache.AnrCache
import com.instabug.library.Instabug
import com.instabug.library.networkv2.NetworkManager
import org.json.JSONObject

/**
 * Hands each kept ANR to the network layer as a crash report ("/instabug/crashes", as the
 * non-fatals go) and drops it from the cache.
 */
class AnrUploadThread private constructor() : Thread("IBG-ANR-upload") {
    override fun run() {
        val context = Instabug.getApplicationContext() ?: return
        synchronized(AnrCache) {
            AnrCache.files().forEach { file ->
                NetworkManager.sendReport(context, "/instabug/crashes", JSONObject(file.readText()))
                file.delete()
            }
        }
    }

    companion object {
        @JvmStatic
        fun create() = AnrUploadThread()
    }
}
