package com.instabug.anr.network

import com.instabug.anr.cache.AnrCache
import com.instabug.library.InstabugNetworkJob

/** Sends the ANRs kept in AnrCache (through AnrUploadThread), when there are any. */
class AnrNetworkJob private constructor() : InstabugNetworkJob() {
    override fun start() {
        if (AnrCache.count() > 0) AnrUploadThread.create().start()
    }

    companion object {
        private val instance = AnrNetworkJob()

        @JvmStatic
        fun getInstance(): AnrNetworkJob = instance
    }
}
