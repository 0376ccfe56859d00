package com.instabug.crash.configurations

/** The crash settings. */
typealias CrashConfigurationsProvider = CrashConfigurations
