package com.instabug.crash.configurations

import com.instabug.library.Instabug

/** The crash settings: crashes are reported while the SDK is on. */
class CrashConfigurations {
    fun isCrashReportingEnabled(): Boolean = Instabug.isEnabled()
}
