package com.instabug.crash.utils

import com.instabug.library.Instabug
import com.instabug.library.networkv2.NetworkManager

/** Crash reporting's helpers. */
object CrashUtils {
    /** Before new reports go out: the reports the network layer still keeps are posted again. */
    @JvmStatic
    fun prepareForUpload() {
        Instabug.getApplicationContext()?.let(NetworkManager::resend)
    }
}
