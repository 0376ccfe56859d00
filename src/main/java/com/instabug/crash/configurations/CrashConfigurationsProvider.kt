package com.instabug.crash.configurations

/** The crash settings, under the name the locator hands them out by. */
typealias CrashConfigurationsProvider = CrashConfigurations
